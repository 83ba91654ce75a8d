/*
 * Shows one tab of paged exchange listings for a single symbol and exchange type, and starts the
 * accept flow when a row's buy button is tapped. bindViews wires the list, adapter and refresh
 * layout. loadLazyData reads the tab's arguments and triggers an automatic refresh, whose listener
 * builds an AcceptOrderData query for the presenter. The presenter answers through
 * showAcceptOrders or onAcceptLoaded, which close the spinners, and through showAcceptStatus and
 * showAcceptBanks, which route to the next screen for selectedOrder. currentPage, pageCount and
 * loadingMore are shared between the listener and these callbacks, so each reply is merged
 * according to whichever kind of request was last issued.
 */
package mb.tianxundai.com.toptoken.android.fragment.wotc;

import android.content.Intent;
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
import mb.tianxundai.com.toptoken.android.activity.my.AcceptResultActivity;
import mb.tianxundai.com.toptoken.android.activity.my.AuthActivity;
import mb.tianxundai.com.toptoken.android.activity.pay.PaymentActivity;
import mb.tianxundai.com.toptoken.android.activity.wotc.WOTCActivity;
import mb.tianxundai.com.toptoken.android.activity.wotc.WOTCBuyActivity;
import mb.tianxundai.com.toptoken.android.activity.wotc.WOTCSellActivity;
import mb.tianxundai.com.toptoken.android.adapter.TabItemAdapter;
import mb.tianxundai.com.toptoken.android.base.BaseLazyFragment;
import mb.tianxundai.com.toptoken.android.event.OrderEvent;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.AcceptOrderContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.AcceptOrderPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.AcceptOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.BankDataBean;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.view.RecyclerViewLine;
import mb.tianxundai.com.toptoken.view.AuthDialog;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TabFragment extends BaseLazyFragment<AcceptOrderContract.AcceptOrderPresenter> implements AcceptOrderContract.AcceptOrderView {
    @BindView(R.id.otc_tab_item_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Last page merged into the list; it advances only when a load-more reply arrives.
     */
    private int currentPage = 1;
    /**
     * Estimated number of pages. It starts at 1 and grows by one for each full page of 10, and
     * load-more is allowed only while it exceeds currentPage.
     */
    private int pageCount = 1;

    /**
     * Sent as exType. It is read from the "type" argument in loadLazyData, so it stays 0 until
     * then.
     */
    private int exchangeType = 0;
    /**
     * Sent as the query symbol and taken from the "title" argument; while it is null, an order
     * event does not refresh this tab.
     */
    private String symbol;

    private TabItemAdapter adapter;
    /**
     * Backing list handed to the adapter; it is changed in place and the adapter notified, never
     * replaced.
     */
    private List<MyOrderData.ListBean> orders;
    /**
     * Row whose buy button was last tapped; the status and bank callbacks read its exType and pass
     * it on as the "data" extra.
     */
    private MyOrderData.ListBean selectedOrder;

    /**
     * Records whether the pending request was a load-more, which tells showAcceptOrders whether to
     * append and advance currentPage or to replace the list.
     */
    private boolean loadingMore = false;

    @Override
    protected MvpContract.Presenter createPresenter() {
        // Delegates to onFindStart, so the presenter can be supplied by an overriding method.
        return onFindStart();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // The list must exist before the adapter is built, because the adapter receives this same
        // instance.
        orders = new ArrayList<>();
        adapter = new TabItemAdapter(R.layout.otc_tab_adapter_item,orders);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new RecyclerViewLine(getContext(),0));
        mRecyclerView.setAdapter(adapter);

        // Shown by the adapter while orders is empty, for example after a refresh returns an empty
        // list.
        View empty = View.inflate(getContext(), R.layout.view_empty, null);
        adapter.setEmptyView(empty);

        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableAutoLoadMore(true);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // A refresh resets paging to page 1 and the page estimate to 1, so its reply
                // replaces the list instead of appending.
                loadingMore = false;
                currentPage = 1;
                pageCount = 1;

                AcceptOrderData data = new AcceptOrderData();
                // The page size of 10 must match the full-page check in showAcceptOrders.
                data.setPageSize(10);
                data.setExType(exchangeType);
                data.setQueryType(2);
                data.setCurrentPage(currentPage);
                // Coin and payment-type filters are read from WOTCActivity's static selections at
                // request time, so each query uses the current selection.
                data.setSupportCurrencyCode(WOTCActivity.selectedCoin);
                data.setSupportPayType(WOTCActivity.selectedPayType);
                data.setSymbol(symbol);
                presenter.acceptOrder(data);

                // Clears any no-more-data state left by an earlier exhausted load-more, so
                // scrolling can page again.
                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadingMore = true;
                // Example: after a refresh returns 10 rows, pageCount is 2 and currentPage is 1,
                // so page 2 is requested. If that returns fewer than 10, currentPage becomes 2
                // while pageCount stays 2, and the next attempt ends with no more data.
                if(pageCount>currentPage) {
                    AcceptOrderData data = new AcceptOrderData();
                    data.setPageSize(10);
                    data.setExType(exchangeType);
                    data.setQueryType(2);
                    data.setCurrentPage(currentPage + 1);
                    data.setSupportCurrencyCode(WOTCActivity.selectedCoin);
                    data.setSupportPayType(WOTCActivity.selectedPayType);
                    data.setSymbol(symbol);
                    presenter.acceptOrder(data);
                }else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        adapter.setOnBuyClickListener(new TabItemAdapter.OnBuyClickListener() {
            @Override
            public void onBuyClick(MyOrderData.ListBean inUsers) {
                // The tapped row is kept first because the replies to this call arrive later, in
                // showAcceptStatus or showAcceptBanks, which both read it.
                selectedOrder = inUsers;
                presenter.acceptOrderById(UserHelper.getUserId2());
            }
        });
    }

    @Override
    protected void loadLazyData() {
        // WOTCTabFragment puts the exchange type under "type" and the tab title under "title".
        exchangeType = getArguments().getInt("type");
        symbol = getArguments().getString("title");

        // Fires onRefresh, which issues the first query for this tab.
        mRefreshLayout.autoRefresh();
    }

    protected AcceptOrderContract.AcceptOrderPresenter onFindStart() {
        return new AcceptOrderPresenter(this);
    }

    @Override
    public void showAcceptOrders(List<MyOrderData.ListBean> datas) {
        // Both spinners are closed because the reply may answer either a refresh or a load-more.
        mRefreshLayout.finishRefresh(0,true);
        mRefreshLayout.finishLoadMore(true);
        // currentPage advances on any load-more reply, including a null list.
        if(loadingMore)
            currentPage++;
        if(datas!=null) {
            // Only a full page of 10 raises pageCount, allowing one more load-more; a shorter page
            // marks the end.
            if(datas.size()==10){//不能保证是最后一页
                pageCount++;
            }
            // A refresh reply replaces the rows, while a load-more reply appends after them.
            if(!loadingMore)
                orders.clear();
            orders.addAll(datas);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAcceptLoaded() {
        // Closes both spinners as failed and leaves the list and paging state as they were.
        mRefreshLayout.finishRefresh(0,false);
        mRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void showAcceptStatus(int code) {
        // Code 1 with exType 2 opens the buy screen for selectedOrder, and with any other exType
        // it calls the presenter's cancelAcceptOrder. Codes 2 and 3 open AcceptResultActivity with
        // the code as "type". Any other code shows AuthDialog, whose confirm button opens
        // AuthActivity.
        if(code==1){
            if(selectedOrder.getExType()==2) {
                //购买
                Intent intent = new Intent(getActivity(), WOTCBuyActivity.class);
                intent.putExtra("data",selectedOrder);
                startActivity(intent);
            }else{
                //出售
                presenter.cancelAcceptOrder(UserHelper.getUserId2());
            }
        }else if(code==2 || code==3){
            Intent intent = new Intent(getActivity(), AcceptResultActivity.class);
            intent.putExtra("type",code);
            startActivity(intent);
        }else{
            AuthDialog authDialog = new AuthDialog(getActivity(), new AuthDialog.AuthListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(getActivity(), AuthActivity.class);
                    startActivity(intent);
                }
            });
            authDialog.show();
        }
    }

    @Override
    public void showAcceptBanks(TopResult<List<BankDataBean>> result) {
        List<BankDataBean> banks = result.getData();
        // With at least one bank record, exType 2 goes to the buy screen and any other exType to
        // the sell screen, both with selectedOrder. A null or empty list sends the user to
        // PaymentActivity with pay_flag "1".
        if(banks!=null && banks.size()>0){
            if(selectedOrder.getExType()==2) {
                //购买
                Intent intent = new Intent(getActivity(), WOTCBuyActivity.class);
                intent.putExtra("data",selectedOrder);
                startActivity(intent);
            }else{
                Intent intent = new Intent(getActivity(), WOTCSellActivity.class);
                intent.putExtra("data",selectedOrder);
                startActivity(intent);
            }
        }else{
            Intent intent = new Intent(getActivity(), PaymentActivity.class);
            intent.putExtra("pay_flag","1");
            startActivity(intent);
        }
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

    /**
     * Delivered on the main thread because it drives the refresh layout. An event with an empty
     * message refreshes this tab, but only after loadLazyData has set symbol.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdentifyEvent(OrderEvent event) {
        if(TextUtils.isEmpty(event.getMessage())) {
            if (!TextUtils.isEmpty(symbol))
                mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here instead of in onStop means the fragment still receives events while
        // stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fgt_otc_tab_item;
    }
}
