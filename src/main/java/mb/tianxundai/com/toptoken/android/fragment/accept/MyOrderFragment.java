/*
 * Shows the user's orders of one type in a paged list with pull-to-refresh and automatic
 * load-more, ten per page. Refresh and load-more both send an AcceptOrderData query to the
 * presenter. showOrders merges the reply, and mLoadingMore decides whether it replaces or appends.
 * Tapping an order passes its id to the presenter. hideLoading2 then opens a password dialog whose
 * entry sends a cancel request for that id, and showError reloads the list.
 */
package mb.tianxundai.com.toptoken.android.fragment.accept;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.MyOrderAdapter;
import mb.tianxundai.com.toptoken.android.base.BaseLazyFragment;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.MyOrderContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.OrderPresenter2;
import mb.tianxundai.com.toptoken.android.mvp.model.AcceptOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.OfflineCancelBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.view.RecyclerViewLine;
import mb.tianxundai.com.toptoken.view.PayPasswordDialog;

public class MyOrderFragment extends BaseLazyFragment<MyOrderContract.MyOrderPresenter> implements MyOrderContract.MyOrderView {

    @BindView(R.id.otc_tab_item_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The same list instance is handed to the adapter, so it is changed in place and then followed
     * by notifyDataSetChanged.
     */
    private List<MyOrderData.ListBean> mOrderList = new ArrayList<>();
    private MyOrderAdapter mAdapter;
    /**
     * mCurrentPage is the last page requested, and mLoadedPages grows by one per full page of ten.
     * For example: refresh sets both to 1, and ten items make loaded 2. Load-more then asks for
     * page 2, and four items leave loaded at 2. The next load-more finds 2 > 2 false and reports
     * no more data.
     */
    private int mCurrentPage = 1;
    private int mLoadedPages = 1;
    /**
     * Filled from the "type" argument in loadLazyData, before the first refresh builds a query.
     */
    private int mOrderType = 0;
    private PayPasswordDialog mConfirmPopup;
    /**
     * Set when an order is tapped and read by the password dialog when it sends the cancel.
     */
    private String mSelectedOrderId;
    /**
     * Tells showOrders whether to append (load-more) or replace (refresh) the list.
     */
    private boolean mLoadingMore = false;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return createPresenter18();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mAdapter = new MyOrderAdapter(R.layout.otc_order_adapter_item, mOrderList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new RecyclerViewLine(getContext(), 0));
        mRecyclerView.setAdapter(mAdapter);
        View mEmptyView = View.inflate(getContext(), R.layout.view_empty, null);
        mAdapter.setEmptyView(mEmptyView);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets paging to page 1 and re-enables load-more, which a previous
                // no-more-data state may have turned off.
                mLoadingMore = false;
                mCurrentPage = 1;
                mLoadedPages = 1;
                AcceptOrderData  orderData = new AcceptOrderData();
                orderData.setPageSize(10);
                orderData.setExType(mOrderType);
                orderData.setQueryType(1);
                orderData.setCurrentPage(mCurrentPage);
                orderData.setUserId(UserHelper.getUserId2());
                presenter.submitAcceptOrder(orderData);
                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mLoadingMore = true;
                // Only asks for the next page when the last reply was a full page.
                if (mLoadedPages > mCurrentPage) {
                    mCurrentPage = mCurrentPage + 1;
                    AcceptOrderData  orderData = new AcceptOrderData();
                    orderData.setPageSize(10);
                    orderData.setExType(mOrderType);
                    orderData.setQueryType(1);
                    orderData.setCurrentPage(mCurrentPage);
                    orderData.setUserId(UserHelper.getUserId2());
                    presenter.submitAcceptOrder(orderData);
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        mConfirmPopup = new PayPasswordDialog(getContext(), "check", new PayPasswordDialog.PayPasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                OfflineCancelBean bean = new OfflineCancelBean(mSelectedOrderId, password, UserHelper.getUserId2(), UserHelper.getWalletId());
                presenter.cancelOfflineOrder(bean);
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        mAdapter.setListener(new MyOrderAdapter.OrderSelectListener() {
            @Override
            public void onSelect(String id) {
                mSelectedOrderId = id;
                presenter.acceptOrder(id);
            }
        });
    }

    @Override
    protected void loadLazyData() {
        // Read before autoRefresh because that call runs onRefresh, which puts the type into the
        // query.
        mOrderType = getArguments().getInt("type");
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showOrders(List<MyOrderData.ListBean> data) {
        // Both indicators are finished on every reply; a null list leaves the current items
        // unchanged.
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        if (data != null) {
            // Only exactly ten items count as a full page; a shorter reply stops further
            // load-more.
            if (data.size() == 10) {
                mLoadedPages = mLoadedPages + 1;
            }
            if (!mLoadingMore) {
                mOrderList.clear();
            }
            mOrderList.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFindStart() {
        // Ends both indicators marked as failed and leaves the list as it was.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void hideLoading2() {
        // Opens the password dialog for the order last stored in mSelectedOrderId.
        mConfirmPopup.show();
    }

    @Override
    public void showError() {
        CommonUtils.showToast(getActivity(), getResources().getString(R.string.wotc_xiajai_suc));
        // Reloads from page 1 through onRefresh, which clears the list.
        mRefreshLayout.autoRefresh();
    }

    protected MyOrderContract.MyOrderPresenter createPresenter18() {
        return new OrderPresenter2(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fgt_otc_tab_item;
    }
}
