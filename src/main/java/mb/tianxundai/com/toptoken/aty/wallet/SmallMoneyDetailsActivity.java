/*
 * Shows the wallet's small-change transaction history as a paged list that can be filtered by coin
 * or by type. initDatas fetches the wallet's coins for the currency picker, asks for the first
 * page with no filter, and hooks up pull-to-refresh and load-more. A refresh or a choice in either
 * picker resets paging, clears the shared pocketDetails list and calls loadPocketDetails again.
 * Each successful response appends rows to pocketDetails, which the CoinDetailAdapter shows, and
 * updates the currentPage and pageCount fields that decide whether another page is requested.
 * Every detail request is added to a CompositeDisposable, which onDestroy disposes.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.adapter.CoinDetailAdapter;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.bean.PocketDetailBean;
import mb.tianxundai.com.toptoken.bean.PocketDetailWitBean;
import mb.tianxundai.com.toptoken.bean.WalletListBean;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.net.ApiClient;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.view.LoadingDialog;
import mb.tianxundai.com.toptoken.view.UrlConfig;

/**
 * 零钱明细
 */
@LayoutId(layoutRes = R.layout.small_money)
@Fullscreen(enabled = true)
public class SmallMoneyDetailsActivity extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.lv_bizhong)
    ListView lv_bizhong;
    @BindView(R.id.tv_bzhong)
    TextView tv_bzhong;
    @BindView(R.id.tv_lxing)
    TextView tv_lxing;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_gone)
    TextView tv_gone;

    /**
     * Shown when a detail request starts, and dismissed when that request completes or fails.
     */
    private LoadingDialog loadingDialog;
    /**
     * Holds the detail-request subscriptions so onDestroy can cancel any that are still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CoinDetailAdapter adapter;
    /**
     * Rows shown in the list. Refreshes and filter changes clear it, and successful responses
     * append to it.
     */
    private List<PocketDetailWitBean.DataBean.ListBean> pocketDetails = new ArrayList<>();
    /**
     * Last page the server answered with success. The response callback sets it, not the code that
     * sends the request.
     */
    private int currentPage = 1;
    /**
     * Upper bound for load-more. It grows by one each time a page comes back full, and load-more
     * only runs while pageCount > currentPage.
     */
    private int pageCount = 1;
    /**
     * Coin filter sent with each request. It is empty when the "all" entry is chosen.
     */
    private String coinShortName;
    /**
     * Type filter. It equals the index picked in typeNames, and 0 is the "all" entry.
     */
    private int businessType;
    /**
     * Currency picker entries. loadWalletList fills them, with the "all" label at index 0.
     */
    private List<String> coinNames = new ArrayList<>();
    /**
     * Type picker entries, in the order initViews adds them.
     */
    private List<String> typeNames = new ArrayList<>();

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);

        adapter = new CoinDetailAdapter(this, pocketDetails);
        lv_bizhong.setAdapter(adapter);

        // picker index matches the businessType sent to the server
        typeNames.add(getResources().getString(R.string.all_order));
        typeNames.add(getResources().getString(R.string.chouzhi));
        typeNames.add(getResources().getString(R.string.tx));
        typeNames.add(getResources().getString(R.string.red_out));
        typeNames.add(getResources().getString(R.string.red_in));
        typeNames.add(getResources().getString(R.string.red_back));
    }

    @Override
    public void initDatas(ParamMap paramMap) {
        // This call and the detail request below run independently; neither waits for the other.
        loadWalletList();
        // Start with no filter: type 0 and an empty coin name, the same values the "all" choices
        // send.
        businessType = 0;
        coinShortName = "";
        // Asks for the first page of 10 rows. Every call in this class passes 0 as the request's
        // type field.
        loadPocketDetails(businessType,
                coinShortName,
                currentPage,
                10,
                0,
                userWalletId);
        // With auto load-more on, the list asks for the next page when it is scrolled to its end,
        // without a separate pull.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(true);


        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉刷新
                // Paging restarts at page 1 with the current filters. The list is emptied before
                // the request so the new first page is not appended after old rows.
                pocketDetails.clear();
                currentPage = 1;
                pageCount = 1;
                loadPocketDetails(businessType,
                        coinShortName,
                        currentPage,
                        10,
                        0,
                        userWalletId);
                // Turns the load-more footer back on after an earlier
                // finishLoadMoreWithNoMoreData.
                smartRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {//上拉加载更多
                // Example with pages of 10. Page 1 returns 10 rows, so pageCount becomes 2 and
                // load-more asks for page 2. Page 2 returns 10, so pageCount becomes 3. Page 3
                // returns 4, leaving currentPage and pageCount both at 3, so the next load-more
                // stops here.
                if (pageCount > currentPage) {
                    // currentPage is not advanced here because the response callback sets it. A
                    // failed request therefore leaves the next attempt on the same page.
                    loadPocketDetails(businessType,
                            coinShortName,
                            currentPage + 1,
                            10,
                            0,
                            userWalletId);
                } else {
                    // Stops the footer animation and shows the no-more-data state until the next
                    // refresh turns load-more back on.
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void setEvents() {
    }

    /**
     * Builds the query bean from its arguments, fetches one page on an IO thread and handles the
     * result on the main thread. The currentPage and businessType parameters hide the fields with
     * the same names; only the response handler writes the currentPage field.
     */
    private void loadPocketDetails(int businessType,
                                   String coinShortName,
                                   int currentPage,
                                   int pageSize,
                                   int type,
                                   String userWalletId) {
        PocketDetailBean detailBean = new PocketDetailBean();
        detailBean.setBusinessType(businessType);
        detailBean.setCoinShortName(coinShortName);
        detailBean.setCurrentPage(currentPage);
        detailBean.setPageSize(pageSize);
        detailBean.setType(type);
        detailBean.setUserWalletId(userWalletId);

        // Callers may have cleared pocketDetails just before this call.
        adapter.notifyDataSetChanged();
        // The dialog stays up until onComplete or onError dismisses it.
        loadingDialog.setMessage(getResources().getString(R.string.loading)).show();
        new ApiClient(UrlConfig.baseUrl).apiService
                .getPocketDetailWitQuery(detailBean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription here lets onDestroy cancel it, so no callback
                        // reaches a destroyed screen.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {

                        handleDetails((PocketDetailWitBean) o);
                    }

                    // A code of 301 counts as success. Any other code only shows the server's
                    // message and leaves the list and paging unchanged.
                    public void handleDetails(PocketDetailWitBean object) {
                        if (null != object) {
                            if (301 == object.getCode()) {
                                // Stores the page just received in the field; onLoadMore compares
                                // this value with pageCount.
                                SmallMoneyDetailsActivity.this.currentPage = currentPage;
                                List<PocketDetailWitBean.DataBean.ListBean> list = object.getData().getList();
                                // A short or empty page leaves pageCount unchanged, so it equals
                                // currentPage and the next load-more reports no more data.
                                if (list != null && list.size() > 0) {
                                    // a full page means there may be another one
                                    if (list.size() == pageSize) {
                                        pageCount++;
                                    }
                                }
                                // Rows are appended, which is why refresh and both pickers clear
                                // pocketDetails before asking for page 1.
                                pocketDetails.addAll(list);

                                adapter.notifyDataSetChanged();
                            } else {
                                toast(object.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. The dialog and both refresh indicators are still
                        // stopped so the screen does not stay busy.
                        loadingDialog.dismiss();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore(true);
                        Log.d(SmallMoneyRechargeActivity.class.getSimpleName(), "e: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Stops the dialog and both indicators when the stream ends normally.
                        // finishLoadMore(true) marks the load as successful.
                        loadingDialog.dismiss();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore(true);
                    }
                });
    }

    /**
     * Asks the server for the user's wallets and turns them into the currency picker's entries.
     */
    private void loadWalletList() {
        new ApiClient(UrlConfig.baseUrl).apiService
                .getUserWalletList(userWalletId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleWalletList((WalletListBean) o);
                    }

                    public void handleWalletList(WalletListBean bean) {
                        if (null != bean) {
                            // On a 301 response, the "all" label goes first, then one short coin
                            // name per wallet in the order the server sends them, so picker index
                            // 0 means no coin filter.
                            if (301 == bean.getCode()) {
                                List<WalletListBean.DataBean> data = bean.getData();
                                coinNames.add(0, getResources().getString(R.string.all_order));
                                for (WalletListBean.DataBean dataBean : data) {
                                    coinNames.add(dataBean.getTopCoin().getShortName());
                                }
                            } else {
                                // Any other code only shows the server message and leaves
                                // coinNames as it was.
                                toast(bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Failures are only logged, and since coinNames is filled only above, the
                        // currency picker then has no entries.
                        Log.d(WalletAty.class.getSimpleName(), "e: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Opens one of two pickers or closes the screen. Each picker is built anew on every tap and
     * shows the current entries of its list.
     */
    @OnClick({R.id.iv_back, R.id.tv_bzhong, R.id.tv_lxing})
    public void onViewClicked(View view) {
        OptionsPickerView pvoptions;
        switch (view.getId()) {
            case R.id.tv_bzhong:
                // 条件选择器
                pvoptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Choosing a coin resets paging and sets the type filter to 0. The type
                        // picker clears the coin name in the same way, so at most one filter is
                        // active at a time.
                        String s = coinNames.get(options1);
                        Logger.log(s);
                        currentPage = 1;
                        pageCount = 1;
                        // The match is on the label, not the index. Picking the "all" entry sends
                        // an empty coin name; any other entry sends that coin's short name.
                        if (s.equals(getResources().getString(R.string.all_order))) {
                            pocketDetails.clear();
                            coinShortName = "";
                            businessType = 0;
                            loadPocketDetails(businessType,
                                    coinShortName,
                                    currentPage,
                                    10,
                                    0,
                                    userWalletId);
                        } else {
                            pocketDetails.clear();
                            coinShortName = s;
                            businessType = 0;
                            loadPocketDetails(businessType,
                                    coinShortName,
                                    currentPage,
                                    10,
                                    0,
                                    userWalletId);
                        }

                    }
                })

                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(getResources().getColor(R.color.homeSetting))

                        .setTitleSize(30)
                        .setOutSideCancelable(true)
                        .build();

                // The picker reads coinNames as it is at the moment of the tap. If the wallet list
                // has not arrived yet, the picker has no entries.
                pvoptions.setPicker(coinNames);
                pvoptions.show();
                break;
            case R.id.tv_lxing:
                // 条件选择器
                pvoptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String s = typeNames.get(options1);
                        currentPage = 1;
                        pageCount = 1;
                        // Each index from 0 to 5 becomes the business type sent to the server, and
                        // every branch also clears the coin filter. For example, picking the third
                        // entry sends businessType 2.
                        if (options1 == 0) {
                            pocketDetails.clear();
                            coinShortName = "";
                            businessType = 0;
                            loadPocketDetails(businessType,
                                    coinShortName,
                                    currentPage,
                                    10,
                                    0,
                                    userWalletId);
                        } else if (options1 == 1) {
                            pocketDetails.clear();
                            coinShortName = "";
                            businessType = 1;
                            loadPocketDetails(businessType,
                                    coinShortName,
                                    currentPage,
                                    10,
                                    0,
                                    userWalletId);
                        } else if (options1 == 2) {
                            pocketDetails.clear();
                            businessType = 2;
                            coinShortName = "";
                            loadPocketDetails(businessType,
                                    coinShortName,
                                    currentPage,
                                    10,
                                    0,
                                    userWalletId);
                        } else if (options1 == 3) {
                            pocketDetails.clear();
                            businessType = 3;
                            coinShortName = "";
                            loadPocketDetails(businessType,
                                    coinShortName,
                                    currentPage,
                                    10,
                                    0,
                                    userWalletId);
                        } else if (options1 == 4) {
                            pocketDetails.clear();
                            businessType = 4;
                            coinShortName = "";
                            loadPocketDetails(businessType,
                                    coinShortName,
                                    currentPage,
                                    10,
                                    0,
                                    userWalletId);
                        } else if (options1 == 5) {
                            pocketDetails.clear();
                            businessType = 5;
                            coinShortName = "";
                            loadPocketDetails(businessType,
                                    coinShortName,
                                    currentPage,
                                    10,
                                    0,
                                    userWalletId);
                        }

                    }
                })

                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(getResources().getColor(R.color.homeSetting))

                        .setTitleSize(30)
                        .setOutSideCancelable(true)
                        .build();

                // initViews fills these entries, so this picker has all its choices from the
                // start.
                pvoptions.setPicker(typeNames);
                pvoptions.show();
                break;
            case R.id.iv_back:
                // Back closes the screen, and onDestroy then cancels any detail requests still
                // running.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops pending detail callbacks from touching views after the
        // screen is destroyed.
        disposables.dispose();
        super.onDestroy();
    }

}
