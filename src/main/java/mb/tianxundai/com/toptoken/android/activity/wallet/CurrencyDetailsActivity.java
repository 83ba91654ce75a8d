package mb.tianxundai.com.toptoken.android.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.CurrencyAdapter;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.ChainExchangeRate;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.UserEvent;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.ChainTransferContract;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainTxRecord;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.presenter.WalletCoinPresenter;
import mb.tianxundai.com.toptoken.android.mvp.vo.CoinBalance;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ClipboardUtils;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

/**
 * 币种详情
 */

public class CurrencyDetailsActivity extends BaseTopActivity<ChainTransferContract.ChainTransferPresenter> implements SwipeRefreshLayout.OnRefreshListener, ChainTransferContract.ChainTransferView {
    /**
     * chainCoin is required and comes from the "chainCoin" extra; newChainCoin is read from
     * "newChainCoin" and is used only by the receive button when showActt is set.
     */
    private ChainCoin chainCoin,newChainCoin;//主链基本币种,
    private ChainWallet wallet;//主链钱包
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_coin)
    ImageView mImgCoin;
    @BindView(R.id.transfer_accounts)
    TextView mTransferAccounts;
    @BindView(R.id.text_receivables)
    TextView mTextReceivables;
    @BindView(R.id.tv_bishu)
    TextView mTvBishu;
    @BindView(R.id.tv_jine)
    TextView mTvJine;
    @BindView(R.id.tv_address)
    TextView mTvAddr;
    @BindView(R.id.img_addrCopy)
    ImageView mImgCopy;
    @BindView(R.id.txt_list_loading)
    TextView mDetailLoadingTv;
    @BindView(R.id.id_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * This same list instance is handed to CurrencyAdapter, so every clear or addAll here has to
     * be followed by adapter.notifyDataSetChanged() before the rows update.
     */
    private List<ChainTxRecord> txRecords = new ArrayList<>();
    /**
     * The page number sent to the presenter; it resets to 1 on refresh and moves forward only in
     * showTxRecords.
     */
    private int pageIndex = 1;
    /**
     * Gates the scroll listener: another page is requested only while this is true.
     */
    private boolean hasMore = false;
    private CurrencyAdapter adapter;
    private OptionsPickerView pickerView;
    /**
     * Backs the address-type picker; the select callback maps the chosen index back through this
     * list, so index 0 means general and index 1 means segregated witness.
     */
    private List<String> options = new ArrayList<>();

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Read from the "isShowActt" extra; it picks the coin for the receive screen and hides two
     * header views in initData.
     */
    private boolean showActt;//是否显示带账户转账

    /**
     * Puts the coin into the Intent under "chainCoin", the key isValidArguments reads back.
     */
    public static void start(Activity activity, @NonNull ChainCoin coin) {
        Intent intent = new Intent(activity, CurrencyDetailsActivity.class);
        intent.putExtra("chainCoin", coin);
        activity.startActivity(intent);
    }

    /**
     * wallet is fetched before the bundle check so it is set even when there are no extras; a
     * missing coin or missing current wallet shows a toast and rejects the arguments, and a null
     * bundle skips these checks and is left to the base class.
     */
    @Override
    protected boolean isValidArguments(Bundle bundle) {
        wallet = WalletHelper.getCurrentWallet();
        if (bundle != null) {
            chainCoin = (ChainCoin) bundle.getSerializable("chainCoin");
            newChainCoin = (ChainCoin) bundle.getSerializable("newChainCoin");
            showActt = bundle.getBoolean("isShowActt");
            if ((chainCoin == null) || (wallet == null)) {
                showToast(getString(R.string.bundle_param_error));
                return false;
            }
        }
        return super.isValidArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_currency_details;
    }

    protected boolean enableTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        // 设置标题
        if (chainCoin.getShortname().equals("ERC20(USDT)")) {
            mTitleBar.setTitle("USDT");
        } else {
            mTitleBar.setTitle(chainCoin.getShortname());
        }
        mTitleBar.setLineVisible(false);
        mTitleBar.setOnTitleBarListener(this);
        /*头部信息*/
        if (chainCoin.getShortname().equals("PAP")) {
            Glide.with(this).load("http://www.coinimages.example/image/PAP.png").into(mImgCoin);
        } else {
            Glide.with(this).load(CommonUtils.getCoinLogoUrl(chainCoin.getShortname())).into(mImgCoin);
        }
        // The address comes from preferences by coin type: BTC, ETH, or a shared key for PAP and
        // any name containing "ERC20". It is shown and also written into the wallet object, so
        // later presenter calls get the same address; other coins leave the address view
        // untouched.
        if("BTC".equals(chainCoin.getShortname().toUpperCase())) {
            mTvAddr.setText(PreferenceUtils.getString3(this, AppConfig.btcAddressKey, ""));
            wallet.setBtcaddress(PreferenceUtils.getString3(this, AppConfig.btcAddressKey, ""));
        }else if ("ETH".equals(chainCoin.getShortname().toUpperCase())){
            mTvAddr.setText(PreferenceUtils.getString3(this, AppConfig.ethAddressKey, ""));
            wallet.setEthaddress(PreferenceUtils.getString3(this, AppConfig.ethAddressKey,""));
        }else if("PAP".equals(chainCoin.getShortname().toUpperCase())||chainCoin.getShortname().toUpperCase().contains("ERC20")) {
            Log.e("post==地址：===", PreferenceUtils.getString3(this, AppConfig.acttAddressKey, ""));
            mTvAddr.setText(PreferenceUtils.getString3(this, AppConfig.acttAddressKey, ""));
            wallet.setActtaddress(PreferenceUtils.getString3(this, AppConfig.acttAddressKey, ""));
        }

        // Builds the picker early so it is ready before the BTC right-hand title below makes the
        // picker reachable.
        buildPicker();
        // 设置BTC右栏名称
        if (chainCoin.getShortname().toUpperCase().equals("BTC")) {
            if(chainCoin.getCoinAddrType()!=null) {
                mTitleBar.setRightColor(Color.parseColor("#333333"));
                mTitleBar.setRightIcon(R.mipmap.ic_drop_down);
                if (chainCoin.getCoinAddrType().equals("0")) {//通用地址
                    mTitleBar.setRightTitle(getResources().getString(R.string.chian_com));
                    AppConfig.setIsolation(false);
                } else if (chainCoin.getCoinAddrType().equals("1")) {//隔离见证
                    mTitleBar.setRightTitle(getResources().getString(R.string.chian_isolation));
                    AppConfig.setIsolation(true);
                }else {
                    Logger.d("BTC地址类型有误");
                }
            }
        }
        // 设置下拉刷新
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(this);

        // 创建列表
        adapter = new CurrencyAdapter(R.layout.item_currency_adp, txRecords);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adp, View view, int position) {
                //跳转到交易详情
                ChainCoinTxDetailsActivity.start(CurrencyDetailsActivity.this, txRecords.get(position));
            }
        });
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        // When the list can no longer scroll down and hasMore is true, the next page is requested;
        // this can fire on several scroll events before the reply arrives.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!mRecyclerView.canScrollVertically(1) && hasMore) {
                    requestRecords(true);
                }
            }
        });
        //复制按钮
        CommonUtils.setThrottledClickListener(mTvAddr, (view) -> {
            ClipboardUtils.copyText(mTvAddr.getText());
            showToast(getResources().getString(R.string.copysuccess));
        });

        //复制按钮
        CommonUtils.setThrottledClickListener(mImgCopy, (view) -> {
            ClipboardUtils.copyText(mTvAddr.getText());
            showToast(getResources().getString(R.string.copysuccess));
        });

        // 点击转账
        CommonUtils.setThrottledClickListener(mTransferAccounts, (view) -> {
            // 转账
            chainCoin.setAddress(String.valueOf(mTvAddr.getText()));
            TransferActivity.start(this, chainCoin, null);
        });

        // 点击收款
        CommonUtils.setThrottledClickListener(mTextReceivables, (view) -> {
            // With showActt, the receive screen gets newChainCoin plus a show flag; otherwise it
            // gets chainCoin.
            if(showActt){
                CurrencyReceiveActivity.startWithShowFlag(this, newChainCoin, true);
            }else {
                CurrencyReceiveActivity.start(this, chainCoin);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // 显示余额
        showBalance(
                chainCoin.getAmountDouble(),
                chainCoin.getWealthyusdDouble(),
                chainCoin.getWealthycnyDouble(),
                chainCoin.getWealthyeurDouble(),
                chainCoin.getWealthygbpDouble(),
                chainCoin.getWealthyhkdDouble(),
                chainCoin.getWealthymyrDouble(),
                chainCoin.getWealthykrwDouble(),
                chainCoin.getWealthythbDouble());
        // The balance shown first comes from the values already on the passed coin; only the
        // record list is loaded here.
        requestRecords(true);
        if(showActt){// 显示带账户
            findViewById(R.id.ll_).setVisibility(View.GONE);
            findViewById(R.id.tv_text).setVisibility(View.GONE);
        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        //去显示选择弹框
        showPicker();
    }

    /**
     * Builds the picker lazily if it is missing, so a right-click always has something to show.
     */
    private void showPicker() {
        // 显示切换地址类型弹框
        if (pickerView == null) {
            buildPicker();
        }
        pickerView.show();
    }

    /**
     * Rebuilding clears options first so the two labels are never added twice; the select listener
     * compares the chosen label with the localised texts and passes "0" or "1" to setAddrType.
     */
    private void buildPicker() {

        options.clear();
        String chianComText=getResources().getString(R.string.chian_com);
        String chianIsolationText=getResources().getString(R.string.chian_isolation);
        options.add(chianComText);
        options.add(chianIsolationText);

        String quxiaoString=getResources().getString(R.string.quxiao);
        String detemineString=getResources().getString(R.string.detemine);

        pickerView = new OptionsPickerView.Builder(CurrencyDetailsActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String mainChainName = options.get(options1);
                if (chianComText.equals(mainChainName)) {
                    setAddrType("0");
                } else if (chianIsolationText.equals(mainChainName)) {
                    setAddrType("1");
                }
            }
        })
        .setTitleColor(Color.BLACK)//标题颜色
        .setSubmitColor(getResources().getColor(R.color.homeSetting))//确定颜色
        .setTitleSize(30)//标题字体大小
        .setCancelText(quxiaoString)//取消文字
        .setSubmitText(detemineString)//确定文字
        .build();//创建

        pickerView.setPicker(options);

    }

    /**
     * A zero amount is shown as plain "0"; any other amount is formatted to 6 decimals. Exactly
     * one of the eight fiat values is shown, to 2 decimals and prefixed with "≈" (for example
     * "≈12.30 CNY"), depending on the configured exchange rate; if no listed currency matches, the
     * value text is left unchanged.
     */
    private void showBalance(double mainCoinAmount,double wealthyusd, double wealthycny, double wealthyeur,double wealthygbp
    ,double wealthyhkd,double wealthymyr,double wealthykrw,double wealthythb) {
        // 显示余额

        // 显示个数
        if(mainCoinAmount==0){
            mTvBishu.setText("0");
        }else {
            mTvBishu.setText(AppHelper.formatDouble(mainCoinAmount, 6));
        }

        // 显示所选法币的折合金额
        if (AppConfig.getChainExchangeRate() == ChainExchangeRate.CNY) {
            mTvJine.setText("≈" + AppHelper.formatDouble(wealthycny, 2) + " CNY");
        } else if (AppConfig.getChainExchangeRate() == ChainExchangeRate.USD) {
            mTvJine.setText("≈" + AppHelper.formatDouble(wealthyusd, 2) + " USD");
        }else if (AppConfig.getChainExchangeRate() == ChainExchangeRate.EUR) {
            mTvJine.setText("≈" + AppHelper.formatDouble(wealthyeur, 2) + " EUR");
        }else if (AppConfig.getChainExchangeRate() == ChainExchangeRate.GBP) {
            mTvJine.setText("≈" + AppHelper.formatDouble(wealthygbp, 2) + " GBP");
        }else if (AppConfig.getChainExchangeRate() == ChainExchangeRate.HKD) {
            mTvJine.setText("≈" + AppHelper.formatDouble(wealthyhkd, 2) + " HKD");
        }else if (AppConfig.getChainExchangeRate() == ChainExchangeRate.MYR) {
            mTvJine.setText("≈" + AppHelper.formatDouble(wealthymyr, 2) + " MYR");
        }else if (AppConfig.getChainExchangeRate() == ChainExchangeRate.KRW) {
            mTvJine.setText("≈" +  AppHelper.formatDouble(wealthykrw, 2) + " KRW");
        }else if (AppConfig.getChainExchangeRate() == ChainExchangeRate.THB) {
            mTvJine.setText("≈" + AppHelper.formatDouble(wealthythb, 2) + " THB");
        }

    }

    /**
     * Does nothing without a wallet or coin; otherwise it asks the presenter for the current
     * pageIndex and passes isLoadMore through, and the result comes back in showTxRecords.
     */
    private void requestRecords(boolean isLoadMore) {
        if (wallet == null)
            return;
        if (chainCoin == null)
            return;

        presenter.loadChainTransferPage(wallet, chainCoin, pageIndex, isLoadMore);
    }

    /**
     * Asks the presenter to reload the coin's balance; the result arrives in showCoinBalance.
     */
    private void loadBalance() {
        if (wallet == null)
            return;
        if (chainCoin == null)
            return;

        presenter.loadChainTransfer(wallet, chainCoin);
    }

    /**
     * Sends the chosen address type ("0" or "1") for this coin and wallet name; the reply comes
     * back through showTransferFee.
     */
    private void setAddrType(String type) {
        presenter.submitChainTransfer(chainCoin.getShortname(), type, wallet.getWalletname());
    }

    protected ChainTransferContract.ChainTransferPresenter newPresenter() {
        return new WalletCoinPresenter(this);
    }

    @Override
    public void onTransferStart() {
        mDetailLoadingTv.setText(R.string.loading);
        mDetailLoadingTv.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onTransferEnd() {
        mDetailLoadingTv.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * An empty balance string ignores the reply. Otherwise "1" selects segregated witness and any
     * other value selects general, and the type is stored on the coin. The balance string is
     * passed to setAddressByShortName, a UserEvent is posted, and then the balance and record list
     * are reloaded.
     */
    @Override
    public void showTransferFee(String addrType, String balance) {
        if (TextUtils.isEmpty(balance)) {
            return;
        }

        if ("1".equals(addrType)) {
            mTitleBar.setRightTitle(getString(R.string.chian_isolation));
            AppConfig.setIsolation(true);
        } else {
            mTitleBar.setRightTitle(getString(R.string.chian_com));
            AppConfig.setIsolation(false);
        }
        chainCoin.setCoinAddrType(addrType);
        wallet.setAddressByShortName(chainCoin.getShortname(), balance);
        EventBus.getDefault().post(new UserEvent(true, true));
        loadBalance();
        onRefresh();
    }

    /**
     * For a normal load, a null list only sets hasMore. A list on page 1 first clears the old
     * rows, and a page of 10 or more sets hasMore and moves pageIndex forward. For example, 10
     * rows on page 1 gives pageIndex 2 and hasMore true, while 7 rows gives hasMore false.
     */
    @Override
    public void showTxRecords(List<ChainTxRecord> list, boolean isLoadMore) {
        if (!isLoadMore) {
            if (list == null) {
                hasMore = true;
            } else {
                if (pageIndex == 1)
                    txRecords.clear();
                if (list.size() >= 10) {
                    hasMore = true;
                    pageIndex++;
                } else {
                    hasMore = false;
                }
            }
        } else {
            // For a load-more reply, rows are added only while the list is still empty.
            if (!txRecords.isEmpty())
                return;
        }
        if (list != null)
            txRecords.addAll(list);

        // After a normal load, an empty list shows the no-data text, and a non-empty list with no
        // further pages past page 1 shows a "no more data" toast.
        if (!isLoadMore) {
            if (!txRecords.isEmpty()) {
                if (!hasMore && pageIndex > 1) {
                    showToast(getResources().getString(R.string.no_more_date));

                }
            } else {
                mDetailLoadingTv.setVisibility(View.VISIBLE);
                mDetailLoadingTv.setText(R.string.nodate);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCoinBalance(CoinBalance balance) {
        if (balance == null)
            return;

        // 显示余额
        showBalance(
                balance.getBalanceDouble(),
                balance.getWealthyusdDouble(),
                balance.getWealthycnyDouble(),
                balance.getWealthyeurDouble(),
                balance.getWealthygbpDouble(),
                balance.getWealthyhkdDouble(),
                balance.getWealthymyrDouble(),
                balance.getWealthykrwDouble(),
                balance.getWealthythbDouble());
    }

    /**
     * Resets to page 1 and clears the rows, notifying the adapter at once so old rows vanish
     * before the new request goes out.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        txRecords.clear();
        adapter.notifyDataSetChanged();
        requestRecords(true);
    }

}
