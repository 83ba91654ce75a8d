/*
 * Lists one status's orders with pull-to-refresh. A refresh first asks the presenter for the
 * exchange rate for "TOP". showRate stores the derived rate in preferences and only then requests
 * the order list with the saved token and this tab's status. showOrders finally fills or replaces
 * the adapter's rows. A SwitchEvent posted on the EventBus can start the same refresh chain again.
 */
package mb.tianxundai.com.toptoken.mall.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseLazyFragment;
import mb.tianxundai.com.toptoken.android.event.SwitchEvent;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.mall.contract.OrderListContract;
import mb.tianxundai.com.toptoken.mall.adapter.OrderListAdapter;
import mb.tianxundai.com.toptoken.mall.model.MallRateBean;
import mb.tianxundai.com.toptoken.mall.model.OrderListBean;
import mb.tianxundai.com.toptoken.mall.presenter.OrderListPresenter;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderFragment extends BaseLazyFragment<OrderListContract.OrderListPresenter> implements OrderListContract.OrderListView {

    @BindView(R.id.order_listview)
    ListView mListView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.order_empty)
    LinearLayout mEmpty;

    private OrderListAdapter adapter;
    /**
     * The adapter holds this same list object, so it is always changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<OrderListBean> orderList = new ArrayList<>();

    private String status;
    /**
     * These fields are reset by every refresh. totalPages grows only when a result holds exactly
     * 10 rows.
     */
    private int totalPages = 1, currentPage = 1;
    private boolean isLoadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orders_layout;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return onFindStart();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        adapter = new OrderListAdapter(orderList, getActivity());
        mListView.setAdapter(adapter);

        // Load-more is switched off, so rows come only from refreshes. onLoadMore only moves the
        // page counter or marks that there is no more data, and sends no request.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isLoadingMore = false;
                totalPages = 1;
                currentPage = 1;
                presenter.loadExchangeRate("TOP");
                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoadingMore = true;

                if (totalPages > currentPage) {
                    currentPage++;

                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void loadLazyData() {
        // The status is read here, before the first refresh. showRate skips loading orders while
        // it is still empty.
        status = getArguments().getString("status", "-99");
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showOrders(List<OrderListBean> list) {

        // Both spinners are closed as successful before the rows are handled, whatever the result
        // holds.
        mRefreshLayout.finishRefresh(0, true);
        mRefreshLayout.finishLoadMore(true);

        if (list != null && list.size() > 0) {

            // A refresh replaces the rows and a load-more appends to them.
            if (!isLoadingMore) {
                orderList.clear();
            }

            // A full page of 10 suggests more may follow. For example, after a refresh totalPages
            // goes from 1 to 2, so the next onLoadMore raises currentPage to 2. A page of 7 rows
            // leaves totalPages at 1, and onLoadMore then reports no more data.
            if (list.size() == 10) {
                totalPages++;
            }
            orderList.addAll(list);

            adapter.notifyDataSetChanged();
            mEmpty.setVisibility(View.GONE);

        } else {
            // A null or empty result shows the empty view; on a refresh it also drops the
            // earlier rows from the adapter.
            if (!isLoadingMore) {
                orderList.clear();
                adapter.notifyDataSetChanged();
            }
            mEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRate(MallRateBean bean) {
        if (bean != null && bean.getTOP() != null && bean.getUSDT() != null) {
            double usdtCny = Double.parseDouble(bean.getUSDT().getCurrentCny());
            double topCny = Double.parseDouble(bean.getTOP().getCurrentCny());
            // The stored rate is the USDT price divided by the TOP price, both in CNY. For
            // example, 7.0 / 0.5 gives 14.0, saved as the string "14.0". A price that is not
            // numeric makes parseDouble throw a NumberFormatException.
            double rate = usdtCny / topCny;

            PreferenceUtils.putString(getContext(), "rate", rate + "");

            //回调完成 开始执行方法
            if (!TextUtils.isEmpty(status))
                presenter.loadOrderList
                        (PreferenceUtils.getString(getActivity(), "Token"), status);
        }
    }

    @Override
    public void hideOrderLoading() {
        // The view may already be unbound when the presenter reports a failure, so this null check
        // avoids a crash.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(0, false);
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(SwitchEvent event) {
        // Only an event that is on starts a refresh, which repeats the rate-then-orders chain.
        if (event.isOn()) {
            mRefreshLayout.autoRefresh();
        }
    }

    protected OrderListContract.OrderListPresenter onFindStart() {
        return new OrderListPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs on every return to the foreground. EventBus throws if the same subscriber
        // registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps the fragment receiving events while it is stopped.
        EventBus.getDefault().unregister(this);
    }
}
