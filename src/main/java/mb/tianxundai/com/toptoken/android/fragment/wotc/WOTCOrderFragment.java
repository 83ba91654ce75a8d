/*
 * Lists the user's orders, filtered by the status tied to this tab's title, 10 at a time with
 * pull-to-refresh and load-more. bindViews reads the "id" and "sell" arguments and wires the
 * adapter and refresh listener. loadLazyData maps the title to a status string and starts a
 * refresh. When offlineOrderId is empty, each query carries the user id and goes to loadOrder;
 * otherwise it carries that order id and goes to cancelOrder. Replies come back through showOrders
 * or onOrdersLoaded, and an OrderEvent with a non-empty message reloads page 1.
 */
package mb.tianxundai.com.toptoken.android.fragment.wotc;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.OrderItemAdapter;
import mb.tianxundai.com.toptoken.android.base.BaseLazyFragment;
import mb.tianxundai.com.toptoken.android.event.OrderEvent;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.OrderContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.OrderPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.OrderData;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.view.RecyclerViewLine;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WOTCOrderFragment extends BaseLazyFragment<OrderContract.OrderPresenter> implements OrderContract.OrderView {
    @BindView(R.id.otc_tab_item_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Tab title; it stays null until loadLazyData, and the event handler ignores events while it
     * is empty.
     */
    private String title;
    /**
     * Status filter sent with every query: "" for all orders, "0" to "3" or "-1" for the other
     * known titles, and null if the title matches none.
     */
    private String status;
    /**
     * Read from the "id" argument; whether it is empty decides which presenter call each query
     * uses.
     */
    private String offlineOrderId;

    /**
     * Paging pair used by onLoadMore: another page is requested only while pageCount exceeds
     * currentPage.
     */
    private int currentPage = 1;
    private int pageCount = 1;
    private OrderItemAdapter adapter;
    private List<MyOrderData.ListBean> orders;

    private boolean loadingMore = false;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return onFindStart();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Arguments are read here, before loadLazyData, because the adapter needs the order id and
        // sell flag when it is built.
        offlineOrderId  = getArguments().getString("id");
        boolean fromSell = getArguments().getBoolean("sell");

        orders = new ArrayList<>();
        adapter = new OrderItemAdapter(R.layout.wotc_order_adapter_item,orders,offlineOrderId,fromSell);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new RecyclerViewLine(getContext(),2));
        mRecyclerView.setAdapter(adapter);

        View empty = View.inflate(getContext(), R.layout.view_empty, null);
        adapter.setEmptyView(empty);

        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                loadingMore = false;
                currentPage = 1;
                pageCount = 1;

                OrderData data = new OrderData();
                data.setPageSize(10);
                data.setCurrentPage(currentPage);
                data.setStatus(status);
                // Because the call is chosen by offlineOrderId, a fragment given an id never
                // queries by user.
                if(TextUtils.isEmpty(offlineOrderId)) {
                    data.setUserId(UserHelper.getUserId2());
                    presenter.loadOrder(data);
                }else{
                    data.setOfflineOrderId(offlineOrderId);
                    presenter.cancelOrder(data);
                }

                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadingMore = true;
                // Example: a refresh returning 10 rows leaves pageCount 2 against currentPage 1,
                // so page 2 is requested. A reply of 4 rows then sets currentPage to 2 without
                // raising pageCount, and the next load-more stops with no more data.
                if(pageCount>currentPage) {
                    OrderData data = new OrderData();
                    data.setPageSize(10);
                    data.setCurrentPage(currentPage + 1);
                    data.setStatus(status);
                    if(TextUtils.isEmpty(offlineOrderId)) {
                        data.setUserId(UserHelper.getUserId2());
                        presenter.loadOrder(data);
                    }else{
                        data.setOfflineOrderId(offlineOrderId);
                        presenter.cancelOrder(data);
                    }
                }else{
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void loadLazyData() {
        title  = getArguments().getString("title");

        // The title is compared against string resources in order; the first match sets status.
        if(title.equals(getString(R.string.all_order)))status="";
        else if(title.equals(getString(R.string.wotc_notpay)))status="0";
        else if(title.equals(getString(R.string.wotc_pay)))status="1";
        else if(title.equals(getString(R.string.tx_state_1)))status="2";
        else if(title.equals(getString(R.string.wotc_shensu)))status="3";
        else if(title.equals(getString(R.string.wotc_cancel)))status = "-1";
        mRefreshLayout.autoRefresh();
    }

    protected OrderContract.OrderPresenter onFindStart() {
        return new OrderPresenter(this);
    }

    @Override
    public void showOrders(List<MyOrderData.ListBean> datas) {
        mRefreshLayout.finishRefresh(0,true);
        mRefreshLayout.finishLoadMore(true);
        // currentPage advances on every load-more reply, even an empty or null one.
        if(loadingMore)
            currentPage++;
        // An empty list leaves the rows unchanged, as a null one does, so a refresh returning
        // nothing keeps the previous orders on screen.
        if(datas!=null && datas.size()>0) {
            if(datas.size()==10){//不能保证是最后一页
                pageCount++;
            }
            if(!loadingMore)
                orders.clear();
            orders.addAll(datas);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onOrdersLoaded() {
        // Closes both spinners as failed and leaves the list and paging state as they were.
        mRefreshLayout.finishRefresh(0,false);
        mRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs on every return to the foreground, and EventBus rejects a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdentifyEvent(OrderEvent event) {
        // This handler reacts only to events with a non-empty message, and only once title is set.
        // The reload mirrors onRefresh, but the query is issued directly instead of through
        // autoRefresh.
        if(!TextUtils.isEmpty(event.getMessage())) {
            if (!TextUtils.isEmpty(title)) {
                OrderData data = new OrderData();
                data.setPageSize(10);
                // Reloads from page 1 with the same status, resetting paging as a refresh does.
                loadingMore = false;
                currentPage = 1;
                pageCount = 1;
                mRefreshLayout.setNoMoreData(false);
                data.setCurrentPage(currentPage);
                data.setStatus(status);
                if (TextUtils.isEmpty(offlineOrderId)) {
                    data.setUserId(UserHelper.getUserId2());
                    presenter.loadOrder(data);
                } else {
                    data.setOfflineOrderId(offlineOrderId);
                    presenter.cancelOrder(data);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fgt_otc_tab_item;
    }
}
