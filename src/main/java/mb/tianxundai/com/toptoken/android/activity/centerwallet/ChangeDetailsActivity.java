/*
 * Shows a paged list of wallet transfer records that the user can filter by coin and by transfer
 * type. The coin options come from the wallets passed in the start intent, and the type options
 * arrive through showChangeList. Each filter change, pull-to-refresh or load-more goes through
 * requestDetails, which sends a request for a page of 10 rows to the presenter. Results come back
 * in showChangeResult, which uses loadingMore, currentPage and pageCount to decide whether to
 * replace or append rows and whether another page may exist. Every page-1 path resets those three
 * fields together, so the next result replaces the list.
 */
package mb.tianxundai.com.toptoken.android.activity.centerwallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.ChangeDetailsAdapter;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.wallet.ChangeDetailsContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter2.ChangeDetailsPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.ChangeDetails;
import mb.tianxundai.com.toptoken.android.mvp.model.TypeDesc;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.bean.ChangeDetailsBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

/**
 * 转帐详情
 */
public class ChangeDetailsActivity extends BaseTopActivity<ChangeDetailsContract.ChangeDetailsPresenter> implements ChangeDetailsContract.ChangeDetailsView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_bzhong)//币种
    TextView mTvbzhong;
    @BindView(R.id.tv_lxing)//类型
    TextView mTvlxing;


    private ChangeDetailsAdapter changeDetailsAdapter;
    /**
     * Wallets read from the intent; they are only used to fill coinNames, whose order matches the
     * option indexes of the coin picker.
     */
    private ArrayList<Wallet> walletList;
    /**
     * 交易类型
     */
    private String transferType = "";
    /**
     * 币种
     */
    private String coinShortName = "";
    /**
     * 币种列表
     */
    private ArrayList<String> coinNames = new ArrayList<>();
    /**
     * 交易类型list
     */
    private List<String> transferTypes = new ArrayList<>();
    /**
     * 交易类型描述list
     */
    private List<String> transferTypeDescs = new ArrayList<>();

    /**
     * True while the pending request is for a next page; showChangeResult appends rows and
     * advances currentPage only when it is set, and every page-1 path sets it back to false.
     */
    private boolean loadingMore = false;
    /**
     * Last page shown so far; it is advanced only in showChangeResult, when a load-more response
     * arrives.
     */
    private int currentPage = 1;
    /**
     * Number of pages known to exist; it grows by one for each full page of 10 rows, so a first
     * page of 10 rows makes it 2 and load-more may then ask for page 2.
     */
    private int pageCount = 1;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return createPresenter5();
    }

    /**
     * Stores the wallet list as a Serializable extra under mChainCoinList; the cast throws
     * ClassCastException if the passed List type is not Serializable, and isValidArguments reads
     * the extra back as an ArrayList.
     */
    public static void start(Activity context, List<Wallet> list) {
        Intent starter = new Intent(context, ChangeDetailsActivity.class);
        starter.putExtra("mChainCoinList", (Serializable) list);
        context.startActivity(starter);
    }

    @Override
    protected boolean isValidArguments(Bundle bundle) {
        if (bundle != null) {
            // Coin short names are collected in list order, so the index the coin picker returns
            // maps straight back to a name; a missing or empty list leaves the coin picker with no
            // options.
            walletList = (ArrayList<Wallet>) bundle.getSerializable("mChainCoinList");
            if(walletList!=null && !walletList.isEmpty()) {
                for (Wallet wallet : walletList
                ) {
                    coinNames.add(wallet.getCoinShortName());
                }
            }
        }
        return super.isValidArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_details;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        String quxiao = getResources().getString(R.string.quxiao);
        String quding = getResources().getString(R.string.detemine);
        // Each throttled tap builds a fresh picker over the current coinNames; choosing option n
        // sets coinShortName to coinNames.get(n), resets paging and reloads page 1 with the
        // current type filter.
        CommonUtils.setThrottledClickListener(mTvbzhong, view -> {
            OptionsPickerView mCoinPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    coinShortName = coinNames.get(options1);
                    mTvbzhong.setText(coinShortName);
                    loadingMore = false;
                    currentPage = 1;
                    pageCount = 1;
                    requestDetails(transferType, coinShortName, currentPage);
                }
            }).setTitleColor(Color.BLACK).setSubmitColor(getResources().getColor(R.color.homeSetting)).setTitleSize(30).setOutSideCancelable(true).setCancelText(quxiao).setSubmitText(quding).build();

            mCoinPicker.setPicker(coinNames);
            mCoinPicker.show();
        });
        // Same flow for transfer type: the picker shows the readable descriptions, but the chosen
        // index reads the raw code from transferTypes, so both lists must keep the same order.
        CommonUtils.setThrottledClickListener(mTvlxing, view -> {
            OptionsPickerView mCoinPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    transferType = transferTypes.get(options1);
                    mTvlxing.setText(TypeDesc.getTransferTypeDesc(transferType));
                    loadingMore = false;
                    currentPage = 1;
                    pageCount = 1;
                    requestDetails(transferType, coinShortName, currentPage);
                }
            }).setTitleColor(Color.BLACK).setSubmitColor(getResources().getColor(R.color.homeSetting)).setTitleSize(30).setOutSideCancelable(true).setCancelText(quxiao).setSubmitText(quding).build();

            mCoinPicker.setPicker(transferTypeDescs);
            mCoinPicker.show();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.loadChangeDetails();
        changeDetailsAdapter = new ChangeDetailsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(changeDetailsAdapter);
        // The first page is requested with the filter fields' initial values, before any picker is
        // used; auto load-more then asks for further pages when the list is scrolled to its end.
        requestDetails(transferType, coinShortName, 1);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //重新请求
                loadingMore = false;
                currentPage = 1;
                pageCount = 1;
                requestDetails(transferType, coinShortName, currentPage);
                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载下一页
                loadingMore = true;
                // A next page is requested only when an earlier full page raised pageCount above
                // currentPage; otherwise the footer reports that no more data exists.
                if (pageCount > currentPage) {
                    requestDetails(transferType, coinShortName, currentPage + 1);
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }


    /**
     * Builds the page request from the given filters and page number plus the current wallet id;
     * the page size of 10 must match the full-page check in showChangeResult, or load-more would
     * misjudge whether further pages exist.
     */
    private void requestDetails(String transferType, String coinShortName, int currentPage) {
        ChangeDetailsBean requestBean = new ChangeDetailsBean();
        requestBean.setTransFerType(transferType);
        requestBean.setCoinShortName(coinShortName);
        requestBean.setCurrentPage(currentPage);
        requestBean.setPageSize(10);
        requestBean.setUserWalletId(UserHelper.getWalletId());
        presenter.submitChangeDetails(requestBean);
    }

    @Override
    public void showChangeResult(TopResult<ChangeDetails> changeDetailsTopResult) {
        // Both the refresh and the load-more indicators are closed, whichever one started the
        // request.
        mRefreshLayout.finishRefresh(0, true);
        mRefreshLayout.finishLoadMore(true);
        // The page counter moves forward on every load-more response, including one whose list is
        // null.
        if (loadingMore)
            currentPage++;
        if (changeDetailsTopResult.getData().getList() == null) {
            if (!loadingMore) {
                changeDetailsAdapter.clearItems();// a first page with no list clears the old filter's rows
                changeDetailsAdapter.notifyDataSetChanged();
            }
            return;
        }
        // A full page of 10 rows means a further page may exist. A shorter page leaves pageCount
        // equal to currentPage. For example, after page 1 with 10 rows and page 2 with 5, both are
        // 2, so the next load-more reports no more data.
        if (changeDetailsTopResult.getData().getList().size() == 10) {
            pageCount++;
        }
        if (!loadingMore) {
            changeDetailsAdapter.clearItems();//初次加载和刷新前清空
        }

        changeDetailsAdapter.addItems(changeDetailsTopResult.getData().getList());
        changeDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showChangeList(List<String> changeListBeans) {
        // The type codes are replaced and a readable description is appended for each one in the
        // same order; the type picker relies on that order to map the chosen index back to a code.
        transferTypes.clear();
        if (changeListBeans != null && !changeListBeans.isEmpty()) {
            for (int i = 0; i < changeListBeans.size(); i++) {
                transferTypeDescs.add(TypeDesc.getTransferTypeDesc(changeListBeans.get(i)));
            }
            transferTypes.addAll(changeListBeans);
        }
    }

    protected ChangeDetailsContract.ChangeDetailsPresenter createPresenter5() {
        return new ChangeDetailsPresenter(this);
    }
}
