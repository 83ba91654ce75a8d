/*
 * Shows a custodial wallet for one coin: its balance, a fiat estimate, a paged list of wallet
 * records and buttons for transfer, exchange and receive. The caller passes a Wallet through
 * start, and isValidArguments reads it back. initView draws the first screen from that Wallet and
 * initData asks the presenter for fresh balance data and for page one of the records. The
 * presenter answers through showZeroWalletData and showCenterCurrency. Scrolling to the bottom
 * fetches the next page. A MessageEvent received through EventBus resets the list and reloads
 * everything.
 */
package mb.tianxundai.com.toptoken.android.activity.centerwallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.adapter.CenterCurrencyAdapter;
import mb.tianxundai.com.toptoken.android.activity.wallet.ExchangeActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.NewCurrencyReceiveActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.NewTransferActivity;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.CenterExchangeRate;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.MessageEvent;
import mb.tianxundai.com.toptoken.android.mvp.contract.wallet.CenterWalletContract;
import mb.tianxundai.com.toptoken.android.mvp.model.CenterCurrencyDetailsBean;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.android.mvp.model.WalltetRecordBody;
import mb.tianxundai.com.toptoken.android.mvp.presenter2.CenterCurrencyPresenter;
import mb.tianxundai.com.toptoken.bean.ZeroWalletData;
import mb.tianxundai.com.toptoken.bean.ZeroWalletInfo;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.view.RecyclerViewLine;

public class CenterCurrencyDetailsActivity extends BaseTopActivity<CenterWalletContract.CenterWalletPresenter> implements CenterWalletContract.CenterWalletView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.txt_list_loading)
    TextView mDetailLoadingTv;


    @BindView(R.id.img_coin)
    ImageView mImgCoin;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.transfer_accounts)
    TextView mTransferAccounts;
    @BindView(R.id.text_flicker)
    TextView mTextFlicker;
    @BindView(R.id.text_receivables)
    TextView mTextReceivables;
    @BindView(R.id.tv_bishu)
    TextView mTvBishu;
    @BindView(R.id.tv_jine)
    TextView mTvcny;

    /**
     * The growing list of records the adapter shows. Each page is appended here, and it is cleared
     * only when an event resets the screen.
     */
    private List<CenterCurrencyDetailsBean.ListBean> coinList = new ArrayList<>();
    private CenterCurrencyAdapter adapter;
    private Wallet wallet;
    private int pageSize = 10;
    /**
     * The page to request next. It starts at 1 and is raised only when a full page comes back.
     */
    private int currentPage = 1;
    /**
     * Tells the scroll listener whether another page may exist, and also stops it from sending the
     * same request twice.
     */
    private boolean hasMore = false;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return createDetailPresenter();
    }

    /**
     * The Wallet is passed as a Serializable extra under "chainCoin", which is the key
     * isValidArguments reads.
     */
    public static void start(Activity activity, Wallet wallet) {
        Intent intent = new Intent(activity, CenterCurrencyDetailsActivity.class);
        intent.putExtra("chainCoin", wallet);
        activity.startActivity(intent);
    }

    /**
     * A bundle without a Wallet under "chainCoin" shows a toast and rejects the arguments before
     * the base class runs its own check.
     */
    @Override
    protected boolean isValidArguments(Bundle bundle) {
        if (bundle != null) {
            wallet = (Wallet) bundle.getSerializable("chainCoin");
            if (wallet == null) {
                showToast(getString(R.string.bundle_param_error));
                return false;
            }
        }

        return super.isValidArguments(bundle);
    }

    @Override
    protected void initView() {
        super.initView();
        // The "ERC20(USDT)" coin gets a shorter title; every other coin puts its short name after
        // the same fixed prefix.
        if (wallet.getCoinShortName().equals("ERC20(USDT)")) {
            mTitleBar.setTitle("托管USDT");

        } else {
            mTitleBar.setTitle("托管" + wallet.getCoinShortName());
        }
        // The BCDM coin hides the R.id.ll container.
        if (wallet.getCoinShortName().equals("BCDM")) {
            findViewById(R.id.ll).setVisibility(View.GONE);
        }
        mTitleBar.setLineVisible(false);
        mTitleBar.setOnTitleBarListener(this);
        // PAP uses a fixed image address, while every other coin uses the icon address of its top
        // coin.
        if(wallet.getCoinShortName().equals("PAP")){
            Glide.with(this)
                    .load("http://www.coin-assets.example/image/PAP.png")
                    .into(mImgCoin);
        }else{
            Glide.with(this)
                    .load(wallet.getTopCoin().getUrl())
                    .into(mImgCoin);
        }

        // This first balance and estimate come from the Wallet that was passed in.
        // showZeroWalletData overwrites them once the presenter returns newer values.
        mTvBishu.setText(NumberFormatUtils.trimTrailingZeros(AppHelper.formatDouble(wallet.getPriceDouble(), 6)));
        showRates(wallet.getCurrentCny(), wallet.getCurrentUsd(),wallet.getCurrentEur(),wallet.getCurrentGbp(),wallet.getCurrentHkd(),wallet.getCurrentMyr(),wallet.getCurrentKrw(),wallet.getCurrentThb());

        adapter = new CenterCurrencyAdapter(R.layout.item_center_currency_adp, coinList);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecyclerViewLine(this, 0));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        // Load the next page once the list can no longer scroll down
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Page two is requested only after a full page has arrived. hasMore is cleared
                // before the request so that the many onScrolled calls at the bottom send only
                // one. showCenterCurrency turns it back on if the new page is full too.
                if (!mRecyclerView.canScrollVertically(1) && hasMore){
                    hasMore = false;
                    loadRecords();
                }
            }
        });
        CommonUtils.setThrottledClickListener(mTransferAccounts, view -> {
            NewTransferActivity.start(this, wallet.getCoinShortName(), null);
        });
        CommonUtils.setThrottledClickListener(mTextFlicker, view -> {
            Intent intent = new Intent(this, ExchangeActivity.class);
            // The ids go out as strings, built by joining them with "", because ExchangeActivity
            // reads them as String extras.
            intent.putExtra("coinId", "" + wallet.getCoinId());
            intent.putExtra("shortName", wallet.getTopCoin().getShortName());
            intent.putExtra("userWalletCoinId", "" + wallet.getUserWalletCoinId());
            startActivity(intent);
        });
        CommonUtils.setThrottledClickListener(mTextReceivables, view -> {
            NewCurrencyReceiveActivity.start(this,wallet.getCoinShortName(),0,"");

        });

    }
    /**
     * Shows only the one figure that matches the currency chosen in AppConfig, with two decimals,
     * a leading "≈" and a code suffix, for example "≈12.34 USD". If the setting matches none of
     * the eight cases, the text view keeps its earlier value.
     */
    private void showRates(String cny, String usd,String eur,String gbp,String hkd,String myr,String krw,String thb){
        if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.CNY) {
            mTvcny.setText("≈" + AppHelper.formatString(cny, 2) + " CNY");
        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.USD) {
            mTvcny.setText("≈" + AppHelper.formatString(usd, 2) + " USD");
        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.EUR) {
            mTvcny.setText("≈" + AppHelper.formatString(eur, 2) + " EUR");
        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.GBP) {
            mTvcny.setText("≈" + AppHelper.formatString(gbp, 2) + " GBP");
        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.HKD) {
            mTvcny.setText("≈" + AppHelper.formatString(hkd, 2) + " HKD");
        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.MYR) {
            mTvcny.setText("≈" + AppHelper.formatString(myr, 2) + " MYR");
        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.KRW) {
            mTvcny.setText("≈" + AppHelper.formatString(krw, 2) + " KRW");
        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.THB) {
            mTvcny.setText("≈" + AppHelper.formatString(thb, 2) + " THB");
        }
    }

    /**
     * Runs two requests, one for the balance and one for page one of the records. They finish on
     * their own through separate callbacks.
     */
    @Override
    protected void initData() {
        super.initData();
        loadWalletInfo();
        loadRecords();
    }


    private void loadRecords() {
        if (wallet != null) {
            WalltetRecordBody body = new WalltetRecordBody();
            // The page size is written as the literal 10, and showCenterCurrency uses the same 10
            // to decide whether a page was full. The two must change together.
            body.setPageSize(10);
            body.setCurrPage(currentPage);
            body.setWalletCoinId("" + wallet.getUserWalletCoinId());
            presenter.loadWalletRecord(body);
        }
    }

    /**
     * Shows the loading text in the list status view.
     */
    @Override
    public void showCenterEmpty() {
        mDetailLoadingTv.setText(R.string.loading);
        mDetailLoadingTv.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the status view without changing its text.
     */
    @Override
    public void showCenterError() {
        mDetailLoadingTv.setVisibility(View.GONE);
    }

    @Override
    public void showZeroWalletData(ZeroWalletData walletData) {
        mTvBishu.setText(NumberFormatUtils.trimTrailingZeros(AppHelper.formatString(walletData.getBkPrice(), 6)));
        showRates(walletData.getCurrentCny(), walletData.getCurrentUsd(),walletData.getCurrentEur(),walletData.getCurrentGbp(),walletData.getCurrentHkd(),walletData.getCurrentMyr(),walletData.getCurrentKrw(),walletData.getCurrentThb());
    }

    /**
     * A page of ten or more records counts as full: hasMore becomes true and currentPage moves on.
     * For example, if page one has 10 records and page two has 0, currentPage is 2 and the list is
     * not empty, so the "no more data" toast appears. A first page of 4 records leaves currentPage
     * at 1, so no toast is shown. A null list adds nothing but still updates the flags.
     */
    @Override
    public void showCenterCurrency(CenterCurrencyDetailsBean centerCurrencyDetailsBean) {
        if (centerCurrencyDetailsBean.getList()!=null&&centerCurrencyDetailsBean.getList().size()>=10){
            hasMore = true;
            currentPage++;
        }else{
            hasMore = false;
        }

        if (centerCurrencyDetailsBean.getList()!=null)
        coinList.addAll(centerCurrencyDetailsBean.getList());

        // An empty list after loading shows the "no data" text in the same status view that
        // showCenterEmpty uses.
        if (coinList.isEmpty()) {
            mDetailLoadingTv.setVisibility(View.VISIBLE);
            mDetailLoadingTv.setText(R.string.nodate);
        }else if (!hasMore && currentPage>1) {
            showToast(getResources().getString(R.string.no_more_date));
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Any event with a non-empty message reloads the balance and restarts paging from page 1. The
     * list is cleared and redrawn first, so old records are never mixed with the new first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdentifyEvent(MessageEvent messageEvent) {
        if (!TextUtils.isEmpty(messageEvent.getMessage())) {
            loadWalletInfo();
            coinList.clear();
            adapter.notifyDataSetChanged();
            currentPage = 1;
            loadRecords();
        }
    }

    /**
     * The request names the coin by its short name and the wallet by its user wallet id, turned
     * into a string.
     */
    private void loadWalletInfo() {
        ZeroWalletInfo zeroWalletInfo = new ZeroWalletInfo();
        zeroWalletInfo.setCoinName(wallet.getCoinShortName());
        zeroWalletInfo.setUserWalletId("" + wallet.getUserWalletId());
        presenter.loadZeroWalletInfo(zeroWalletInfo);
    }

    protected CenterWalletContract.CenterWalletPresenter createDetailPresenter() {
        return new CenterCurrencyPresenter(this);
    }

    /**
     * onStart runs each time the activity comes back to the front. The isRegistered check is
     * needed because EventBus throws when the same subscriber registers twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Unregistering only in onDestroy means events are still handled while the activity is stopped
     * in the background.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_center_currency_details;
    }


    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
