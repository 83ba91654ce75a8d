/*
 * Drives the central wallet screen: a paged list of coin balances with a total that can be shown
 * in several currencies, a summary header and a scrolling notice banner, a locked right drawer
 * listing local accounts, and many shortcut entries that open other screens. bindViews wires
 * views, adapters, the currency picker and click handlers, then posts the header summary request.
 * loadLazyData loads notices and, when a user is logged in, starts the list refresh, which asks
 * the presenter for coin pages and amounts. The presenter answers through the AmountView
 * callbacks, which fill the shared wallets and chainCoins lists and the per-currency totals.
 * EventBus events registered in onStart trigger the same reloads from elsewhere in the app.
 */
package mb.tianxundai.com.toptoken.android.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.centerwallet.CenterCurrencyDetailsActivity;
import mb.tianxundai.com.toptoken.android.activity.centerwallet.ChangeDetailsActivity;
import mb.tianxundai.com.toptoken.android.activity.centerwallet.SmallMoneyGetActivity;
import mb.tianxundai.com.toptoken.android.activity.centerwallet.SmallMoneyTXActivity;
import mb.tianxundai.com.toptoken.android.activity.login.MnemonicActivity;
import mb.tianxundai.com.toptoken.android.activity.login.WalletImportActivity;
import mb.tianxundai.com.toptoken.android.activity.my.ShareLinkActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.NewCurrencyReceiveActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.NewTransferActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.TransferActivity;
import mb.tianxundai.com.toptoken.android.adapter.CenterWalletAdapter;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.CenterExchangeRate;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.base.BaseLazyFragment;
import mb.tianxundai.com.toptoken.android.event.BooleanEvent;
import mb.tianxundai.com.toptoken.android.event.UserEvent;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.ActivityNavigator;
import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;
import mb.tianxundai.com.toptoken.android.helper.ScanHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.helper.WalletCache;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.wallet.AmountContract;
import mb.tianxundai.com.toptoken.android.mvp.model.AmountData;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoinDetails;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.android.mvp.presenter2.WalletPresenter;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.android.rock.activity.BuyMineChanceActivity;
import mb.tianxundai.com.toptoken.android.rock.activity.DestroyActivity;
import mb.tianxundai.com.toptoken.android.rock.activity.EarningsDetailActivity;
import mb.tianxundai.com.toptoken.android.rock.activity.RockMarketActivity;
import mb.tianxundai.com.toptoken.android.rock.activity.ShowPdfActivity;
import mb.tianxundai.com.toptoken.aty.Use.AddCurrency_aty;
import mb.tianxundai.com.toptoken.aty.Use.NoticeListAty;
import mb.tianxundai.com.toptoken.aty.WebActivity;
import mb.tianxundai.com.toptoken.bean.NoticeBean;
import mb.tianxundai.com.toptoken.bean.UserBean;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.permission.annotation.PermissionRequest;
import mb.tianxundai.com.toptoken.common.utils.AESUtils;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.realm.UserInfo;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.LogUtils;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * The presenter built in createPresenter is a WalletPresenter, so the generic presenter field can
 * be used as an AmountPresenter throughout this class.
 */
public class CenterWalletFragment extends BaseLazyFragment<AmountContract.AmountPresenter> implements AmountContract.AmountView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.refresh_layout2)
    SmartRefreshLayout mRefreshLayout2;
    @BindView(R.id.rv_1)
    RecyclerView mRecyclerView;
    @BindView(R.id.drawer_layout_wallet)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.ll_menu)
    LinearLayout mLlMenu;
    @BindView(R.id.right_menu)
    LinearLayout mLlRightMenu;
    @BindView(R.id.menu_rv)
    RecyclerView mMenuRv;
    @BindView(R.id.menu_name)
    TextView mTvName;
    @BindView(R.id.ll_shouyi)
    LinearLayout ll_shouyi;
    @BindView(R.id.ll_chj)
    LinearLayout mLlchj;
    @BindView(R.id.ll_dr)
    LinearLayout mLldr;
    @BindView(R.id.ll_add)
    LinearLayout lay_ll_add;
    @BindView(R.id.ll_shouk)
    LinearLayout mLlShouk;
    @BindView(R.id.tv_cny)
    TextView tvcny;
    @BindView(R.id.lay_ext)
    LinearLayout mLayExt;
    @BindView(R.id.ll_scan)
    LinearLayout mBtnscan;

    @BindView(R.id.banner)
    BGABanner mBanner;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.iv_imageview)
    ImageView iv_imageview;

    @BindView(R.id.txt_my_name)
    TextView txt_my_name;

    @BindView(R.id.popu_dialog)
    LinearLayout popuDialog;
    @BindView(R.id.ll_market)
    LinearLayout ll_market;
    @BindView(R.id.output_money)
    LinearLayout mBtnoutputmoney;
    @BindView(R.id.input_money)
    LinearLayout mbtninputmoney;
    @BindView(R.id.small_money_detail)
    TextView small_money_detail;
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;
    @BindView(R.id.tv_extract)
    TextView tv_extract;
    @BindView(R.id.tv_proceeds)
    TextView tv_proceeds;
    @BindView(R.id.tv_scan)
    TextView tv_scan;
    @BindView(R.id.ll_destroy)
    LinearLayout ll_destroy;
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_pap_liulang)
    LinearLayout ll_pap_liulang;
    @BindView(R.id.ll_60)
    LinearLayout ll_60;
    @BindView(R.id.ll_shenghuo)
    LinearLayout ll_shenghuo;
    @BindView(R.id.ll_git_hub)
    LinearLayout ll_git_hub;
    @BindView(R.id.ll_jiaoyi)
    LinearLayout ll_jiaoyi;
    @BindView(R.id.ll_dapp)
    LinearLayout ll_dapp;
    @BindView(R.id.ll_minzhu)
    LinearLayout ll_minzhu;
    @BindView(R.id.ll_guanwang)
    LinearLayout ll_guanwang;
    @BindView(R.id.ll_pdf)
    LinearLayout ll_pdf;
    @BindView(R.id.tv_zichanone)
    TextView tvzichanone;
    @BindView(R.id.tv_banner)
    TextBannerView noticeTextBannerView;

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    /**
     * 实现滚动的横幅的集合
     */
    private List<String> noticeTitles;

    /**
     * Built once in initPicker; its option indexes line up with currencyList.
     */
    private OptionsPickerView pickerView;
    private CenterWalletAdapter walletAdapter;
    private WalletSelectAdapter menuAdapter;

    /**
     * Backing list of walletAdapter, so adapter positions index it directly. It is cleared by a
     * refresh result and appended to by a load-more result in showWallets.
     */
    private List<Wallet> wallets = new ArrayList<>();
    /**
     * Rebuilt on each tap of the input-money entry from the rows of wallets whose short name is
     * exactly "ERC20(USDT)".
     */
    private List<Wallet> usdtWallets = new ArrayList<>();
    /**
     * Picker options copied from AppConfig.currencyCodes; each entry must match one of the codes
     * handled in setExchangeRate for a selection to change the total.
     */
    private ArrayList<String> currencyList = new ArrayList<>();
    /**
     * Backing list of menuAdapter, refilled from AccountHelper in loadLazyData only while a user
     * is logged in.
     */
    private List<UserBean> userList = new ArrayList<>();

    //币种列表
    private List<ChainCoin> chainCoins = new ArrayList<>();


    /**
     * currentPage is the last page requested and pageCount grows by one for every full page of 10
     * received. Load more only continues while pageCount is ahead. Example: refresh resets both to
     * 1, page 1 returns 10 rows so pageCount becomes 2 and the next load more asks for page 2;
     * page 2 returns 7 rows, pageCount stays 2, and the next load more ends with no more data.
     */
    private int currentPage = 1;
    private int pageCount = 1;
    /**
     * When true, showWallets appends the new rows instead of replacing the list.
     */
    private boolean isLoadingMore = false;
    /**
     * Totals formatted to two decimals by showAmount and shown by setExchangeRate; they stay null
     * until the first showAmount result arrives.
     */
    private String cnyAmount, usdAmount, eurAmount, gbpAmount, hkdAmount, krwAmount, myrAmount, thbAmount;
    /**
     * Written by showWallets from the USDT row's price. When several rows match, the last one
     * wins; when none match, the previous value stays.
     */
    public static double usdtPrice;

    @SuppressLint("WrongConstant")
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Requested right away, whether or not a user is logged in; a pull on the header refresh
        // layout repeats it.
        loadAssetSummary();
        mBanner.setAutoPlayAble(true);
        // Size bounds the banner uses for the local drawables passed to setData below.
        BGALocalImageSize config = new BGALocalImageSize(720, 1280, 320, 640);
        // The saved language code picks the image set; a code outside 1 to 5 leaves the banner
        // with no data.
        if (MultiLangHelper.getSavedLanguage().equals("1") || MultiLangHelper.getSavedLanguage().equals("2")) {
            mBanner.setData(config, ImageView.ScaleType.FIT_XY, R.drawable.aabc, R.drawable.abc, R.drawable.ic_home_banner);
        } else if (MultiLangHelper.getSavedLanguage().equals("3")) {
            mBanner.setData(config, ImageView.ScaleType.FIT_XY, R.drawable.yingwen, R.drawable.yingwen2, R.drawable.yingwen6);
        } else if (MultiLangHelper.getSavedLanguage().equals("4")) {
            mBanner.setData(config, ImageView.ScaleType.FIT_XY, R.drawable.hangguo2, R.drawable.riben, R.drawable.riben6);
        } else if (MultiLangHelper.getSavedLanguage().equals("5")) {
            mBanner.setData(config, ImageView.ScaleType.FIT_XY, R.drawable.hangguo, R.drawable.hangguo3, R.drawable.riben66);
        }


        // The header refresh layout is pull-to-refresh only. Both requests it starts finish the
        // refresh in their completion callbacks, so the spinner stops on whichever request ends
        // first.
        mRefreshLayout2.setEnableLoadMore(false);
        mRefreshLayout2.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadAssetSummary();
                loadNotices();
            }
        });
        mBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // Only the first two images react to a tap; any other position does nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(getContext(), BuyMineChanceActivity.class));
                        break;
                    case 1:
                        ShareLinkActivity.start(getActivity());
                        break;
                }

            }
        });


        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh resets paging so showWallets replaces the list. It requests page 1
                // with a page size of 10, which must match the full-page test in showWallets, and
                // also reloads the amounts.
                isLoadingMore = false;
                currentPage = 1;
                pageCount = 1;
                presenter.loadCoinDetails(currentPage, 10, UserHelper.getWalletId());
                presenter.loadAmount(UserHelper.getWalletId());
                // Re-arms load more in case an earlier load more ended with no more data.
                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoadingMore = true;
                if (pageCount > currentPage) {
                    currentPage += 1;
                    presenter.loadCoinDetails(currentPage, 10, UserHelper.getWalletId());
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // Locked closed so the drawer cannot be swiped open; it only opens through openDrawer in
        // the menu button handler below.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // menuAdapter is created here and dereferenced in loadLazyData, so that method depends on
        // bindViews having run first.
        initAdapters();
        initPicker();
        CommonUtils.setThrottledClickListener(mLlMenu, clickUnused -> {
            // Sets the footer-area visibility from the current account list before the drawer is
            // shown.
            updateExtVisibility(mMenuRv);
            mDrawerLayout.openDrawer(mLlRightMenu);
        });

        CommonUtils.setThrottledClickListener(popuDialog, v -> {

        });

        CommonUtils.setThrottledClickListener(mBtnoutputmoney, v -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
                return;
            }
            // Needs coin data from showCoinDetails or the cache; without it a toast asks the user
            // to add a coin instead.
            if (null != chainCoins && !chainCoins.isEmpty()) {
                SmallMoneyGetActivity.start(getActivity(), chainCoins);
            } else {
                showToast(getResources().getString(R.string.addbizhong));
            }
        });


        CommonUtils.setThrottledClickListener(mbtninputmoney, v -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
                return;
            }
            // Only rows named exactly "ERC20(USDT)" are passed on. If there are wallets but none
            // match, the activity still starts with an empty list.
            if (null != wallets && !wallets.isEmpty()) {
                usdtWallets.clear();
                for (int i = 0; i < wallets.size(); i++) {
                    if (wallets.get(i).getCoinShortName().equals("ERC20(USDT)")) {
                        usdtWallets.add(wallets.get(i));
                    }
                }
                SmallMoneyTXActivity.start(getActivity(), usdtWallets, "tx");
            } else {
                showToast(getResources().getString(R.string.addbizhong));
            }
        });


        CommonUtils.setThrottledClickListener(mLlchj, v -> {
            startActivity(new Intent(getActivity(), MnemonicActivity.class));
        });
        CommonUtils.setThrottledClickListener(mLldr, v -> {
            startActivity(new Intent(getActivity(), WalletImportActivity.class));
        });

        CommonUtils.setThrottledClickListener(mBtnscan, v -> {
            startScan();
        });

        CommonUtils.setThrottledClickListener(mLlShouk, v -> {
            // Opens the receive screen in mode 0 with no mnemonic; onResult opens the same screen
            // in mode 1 with the mnemonic.
            NewCurrencyReceiveActivity.start(getActivity(), null, 0, "");
        });

        CommonUtils.setThrottledClickListener(lay_ll_add, v -> {
            openAddCurrency();
        });

        /**
         * 收益详情
         */
        CommonUtils.setThrottledClickListener(ll_shouyi, v -> {
            startActivity(new Intent(getActivity(), EarningsDetailActivity.class));
        });
        /**
         * 交易市场
         */
        CommonUtils.setThrottledClickListener(ll_market, v -> {
            startActivity(new Intent(getContext(), RockMarketActivity.class));
        });
        /**
         * 访问官网
         */
        CommonUtils.setThrottledClickListener(ll_guanwang, v -> {
            WebActivity.start(getActivity(), "http://home.example", getString(R.string.mall_web));
        });
        CommonUtils.setThrottledClickListener(ll_pdf, v -> {
            startActivity(new Intent(getActivity(), ShowPdfActivity.class));
        });
        bindClickListeners();
    }

    @Override
    protected void loadLazyData() {
        // Notices load even when logged out; everything that needs a user sits inside the login
        // check.
        loadNotices();
        if (UserHelper.isLoggedIn()) {
            // autoRefresh triggers the refresh listener set in bindViews, which requests page 1 of
            // coin details and the amounts.
            mRefreshLayout.autoRefresh();
            chainCoins = WalletCache.getInstance().getCoins();
            // The coin list comes from the cache; only when that is empty and a current wallet
            // exists is page 1 of the wallet's coins requested.
            if (chainCoins == null || chainCoins.size() <= 0) {
                if (WalletHelper.hasCurrentWallet()) {
                    presenter.loadWalletPage(WalletHelper.getCurrentWallet().getUUID(), WalletHelper.getCurrentWallet().getWalletname(), 1);
                }
            }
            mTvName.setText(UserHelper.getCurrentUser().getUserName());
            txt_my_name.setText(UserHelper.getCurrentUser().getUserName());
            userList.clear();
            userList.addAll(AccountHelper.getUserBeans());
        }
        // Runs even when logged out, so the drawer then shows whatever userList already held.
        menuAdapter.notifyDataSetChanged();
    }

    private void initAdapters() {
        walletAdapter = new CenterWalletAdapter(R.layout.item_wallet_samll_adp, wallets);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(walletAdapter);
        walletAdapter.setOnItemClickListener(new CenterWalletAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // wallets is the adapter's own list, so the clicked position maps straight to its
                // row.
                Wallet wallet = wallets.get(position);
                CenterCurrencyDetailsActivity.start(getActivity(), wallet);
            }
        });

        menuAdapter = new WalletSelectAdapter(R.layout.item_menu_info, userList);
        mMenuRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mMenuRv.setAdapter(menuAdapter);

        mMenuRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Re-checks the footer area on every scroll so it tracks the list's current
                // layout.
                updateExtVisibility(recyclerView);
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the account by position from UserHelper.listUsers() rather than userList,
                // so both lists must keep the same order for the tap to select the account that
                // was shown.
                UserInfo user = UserHelper.listUsers().get(position);
                // Preferences change only when the wallet switch succeeds. The preferences are
                // cleared before the new wallet id is written so the new id is not wiped.
                if (WalletHelper.selectWallet(user.getWalletname())) {
                    UserHelper.clearPreferences();
                    PreferenceUtils.putString(getContext(), "userWalletId", user.getUserWalletId());
                    UserHelper.saveCurrentUser(user);
                }
                // Posted even when the switch fails. onUserEvent in this fragment receives it and
                // reloads the screen when its refresh flag is set.
                EventBus.getDefault().post(new UserEvent(true, true));
                mDrawerLayout.closeDrawer(mLlRightMenu);

            }
        });
        // The drawer footer repeats the create, import and add actions with its own views, found
        // in footView even though they share IDs with the bound fields, plus a details entry that
        // needs a logged-in user.
        View footView = View.inflate(getContext(), R.layout.item_menu_foot, null);
        LinearLayout llChj = (LinearLayout) footView.findViewById(R.id.ll_chj);
        LinearLayout llDr = (LinearLayout) footView.findViewById(R.id.ll_dr);
        LinearLayout llAdd = (LinearLayout) footView.findViewById(R.id.ll_add);
        LinearLayout ll_detail = (LinearLayout) footView.findViewById(R.id.ll_detail);
        CommonUtils.setThrottledClickListener(ll_detail, v -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
                return;
            }
            ChangeDetailsActivity.start(getActivity(), wallets);
        });
        CommonUtils.setThrottledClickListener(llChj, v -> {
            MnemonicActivity.start(getActivity());
        });
        CommonUtils.setThrottledClickListener(llDr, v -> {
            startActivity(new Intent(getActivity(), WalletImportActivity.class));
        });
        CommonUtils.setThrottledClickListener(llAdd, v -> {
            openAddCurrency();
        });
        menuAdapter.addFooterView(footView);
    }

    /**
     * Shows mLayExt only while the list has more than one attached child view and its bottom edge
     * reaches at least mLayExt's bottom edge. Otherwise the area is hidden with INVISIBLE, which
     * keeps its layout space. The visibility is only set when it differs from the current state.
     */
    private void updateExtVisibility(RecyclerView recyclerView) {
        if (recyclerView.getChildCount() > 1 && recyclerView.getBottom() >= mLayExt.getBottom()) {
            if (mLayExt.getVisibility() != View.VISIBLE) {
                mLayExt.setVisibility(View.VISIBLE);
            }
        } else {
            if (mLayExt.getVisibility() != View.INVISIBLE) {
                mLayExt.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void openAddCurrency() {
        // The drawer closes first, so it is closed even when the user is sent to log in.
        mDrawerLayout.closeDrawer(mLlRightMenu);
        if (!UserHelper.isLoggedIn()) {
            AccountHelper.openLogin(getActivity());
            return;
        }
        ActivityNavigator.startActivityWithListener(getActivity(), AddCurrency_aty.class, new ParamMap().put("add", "add"));
    }

    private void startScan() {
        mDrawerLayout.closeDrawer(mLlRightMenu);
        if (!UserHelper.isLoggedIn()) {
            AccountHelper.openLogin(getActivity());
            return;
        }
        // Goes through requestScanPermissions, whose annotation lists the storage and camera
        // permissions the scanner needs.
        requestScanPermissions();
    }

    private void initPicker() {
        currencyList.clear();
        // The order of currencyCodes sets the picker order and the index options1 maps back to.
        currencyList.addAll(Arrays.asList(AppConfig.currencyCodes));
        String cancelText = getResources().getString(R.string.quxiao);
        String confirmText = getResources().getString(R.string.detemine);

        pickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Applies the chosen currency's stored total and global rate, then redraws the
                // rows after the global rate has changed.
                String currency = currencyList.get(options1);
                setExchangeRate(currency);
                tvcny.setText(currency);
                walletAdapter.notifyDataSetChanged();
            }
        })
                .setTitleColor(-16777216)
                .setSubmitColor(getResources().getColor(R.color.homeSetting))
                .setTitleSize(30)
                .setOutSideCancelable(false)
                .setCancelText(cancelText)
                .setSubmitText(confirmText)
                .build();
        pickerView.setPicker(currencyList);
        CommonUtils.setThrottledClickListener(tvcny, v -> pickerView.show());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_center_wallet;
    }

    @Override
    protected void onFragmentHidden() {
        // Closes an open drawer when the fragment is hidden, so it is not still open when the user
        // returns.
        if (null != mDrawerLayout && mDrawerLayout.isDrawerOpen(mLlRightMenu)) {
            mDrawerLayout.closeDrawer(mLlRightMenu);
        }
    }

    @Override
    public void showWallets(List<Wallet> list) {
        // Both indicators end first, whatever the result, so an empty or null page still stops the
        // spinners; such a page leaves wallets unchanged.
        mRefreshLayout.finishRefresh(0, true);
        mRefreshLayout.finishLoadMore(true);
        if (null != list && !list.isEmpty()) {
            // Only a page of exactly 10 rows, the requested page size, adds a page, so a shorter
            // page marks the end of the data.
            if (list.size() == 10) {
                pageCount += 1;
            }
            LogUtils.logPost("post===数据===" + list.size());
            if (!isLoadingMore) {
                wallets.clear();
            }
            wallets.addAll(list);
            LogUtils.logPost("post===数据222===" + wallets.size());
            walletAdapter.notifyDataSetChanged();
            double totalAmount = 0;
            if (wallets.size() > 0) {
                // A zero total on the first row means the server sent no overall total, so the
                // loaded rows' CNY values are summed. Example: rows worth 12.5 and 7.5 with total
                // 0 give 20.00. Otherwise the first row's total is used as is.
                if (wallets.get(0).getTotalAmount() == 0) {
                    for (int i = 0; i < wallets.size(); i++) {
                        double money = wallets.get(i).getCurrentCnyDouble();
                        totalAmount = totalAmount + money;
                        LogUtils.logPost("post==数据进入循环=" + totalAmount);
                        if (wallets.get(i).getCoinShortName().equals("ERC20(USDT)")) {
                            usdtPrice = wallets.get(i).getPriceDouble();
                        }
                    }
                } else {
                    totalAmount = wallets.get(0).getTotalAmount();
                    LogUtils.logPost("post==数据单体=" + totalAmount);
                    for (int i = 0; i < wallets.size(); i++) {
                        if (wallets.get(i).getCoinShortName().equals("ERC20(USDT)")) {
                            usdtPrice = wallets.get(i).getPriceDouble();
                        }
                    }
                }
                // This overwrites any currency total that setExchangeRate placed in the same view.
                tvzichanone.setText(AppHelper.formatDouble(totalAmount, 2));
            }

        }
    }

    @Override
    public void showDetailsEmpty() {
        // Ends both indicators as failed and leaves the current list as it is.
        mRefreshLayout.finishRefresh(0, false);
        mRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void showAmount(AmountData amountData) {
        // A null result keeps the previously formatted totals.
        if (null == amountData) {
            return;
        }
        // Each value is stored only; the view shows one of them when the picker calls
        // setExchangeRate.
        cnyAmount = AppHelper.formatDouble(amountData.getCny(), 2);
        usdAmount = AppHelper.formatDouble(amountData.getUsd(), 2);
        eurAmount = AppHelper.formatDouble(amountData.getEur(), 2);
        gbpAmount = AppHelper.formatDouble(amountData.getGbp(), 2);
        hkdAmount = AppHelper.formatDouble(amountData.getHkd(), 2);
        krwAmount = AppHelper.formatDouble(amountData.getKrw(), 2);
        myrAmount = AppHelper.formatDouble(amountData.getMyr(), 2);
        thbAmount = AppHelper.formatDouble(amountData.getThb(), 2);
    }

    /**
     * Sets the global center exchange rate and shows the matching total. A code not listed here
     * changes neither.
     */
    private void setExchangeRate(String code) {
        if ("CNY".equals(code)) {
            AppConfig.setCenterExchangeRate(CenterExchangeRate.CNY);
            tvzichanone.setText(cnyAmount);
        } else if ("USD".equals(code)) {
            AppConfig.setCenterExchangeRate(CenterExchangeRate.USD);
            tvzichanone.setText(usdAmount);
        } else if ("EUR".equals(code)) {
            AppConfig.setCenterExchangeRate(CenterExchangeRate.EUR);
            tvzichanone.setText(eurAmount);
        } else if ("GBP".equals(code)) {
            AppConfig.setCenterExchangeRate(CenterExchangeRate.GBP);
            tvzichanone.setText(gbpAmount);
        } else if ("HKD".equals(code)) {
            AppConfig.setCenterExchangeRate(CenterExchangeRate.HKD);
            tvzichanone.setText(hkdAmount);
        } else if ("MYR".equals(code)) {
            AppConfig.setCenterExchangeRate(CenterExchangeRate.MYR);
            tvzichanone.setText(myrAmount);
        } else if ("KRW".equals(code)) {
            AppConfig.setCenterExchangeRate(CenterExchangeRate.KRW);
            tvzichanone.setText(krwAmount);
        } else if ("THB".equals(code)) {
            AppConfig.setCenterExchangeRate(CenterExchangeRate.THB);
            tvzichanone.setText(thbAmount);
        }
    }

    @Override
    public void showCoinDetails(ChainCoinDetails details) {
        // The list is emptied before the null check, so a result without funds leaves no coins and
        // the deposit entries show the add-coin toast.
        chainCoins.clear();
        if (null != details.getFunds()) {
            chainCoins.addAll(details.getFunds());
            for (int i = 0; i < details.getFunds().size(); i++) {
                String type = "BTC";
                // Short names are compared in upper case, so "btc" and "BTC" both store a BTC
                // address; the PAP address goes under acttAddressKey.
                if (type.equals(details.getFunds().get(i).getShortname().toUpperCase())) {
                    PreferenceUtils.putString(TopApp.getContext(), AppConfig.btcAddressKey, details.getFunds().get(i).getAddress());
                } else if ("ETH".equals(details.getFunds().get(i).getShortname().toUpperCase())) {
                    PreferenceUtils.putString(TopApp.getContext(), AppConfig.ethAddressKey, details.getFunds().get(i).getAddress());
                } else if ("PAP".equals(details.getFunds().get(i).getShortname().toUpperCase())) {
                    PreferenceUtils.putString(TopApp.getContext(), AppConfig.acttAddressKey, details.getFunds().get(i).getAddress());
                }

                Log.e("post===名称==", details.getFunds().get(i).getShortname().toUpperCase() + "地址===" + PreferenceUtils.getString4(getActivity(), AppConfig.acttAddressKey));
            }
        }
    }

    /**
     * The presenter casts in this class rely on this returning an AmountContract.AmountPresenter.
     */
    protected AmountContract.AmountPresenter onFindStart() {
        return new WalletPresenter(this);
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        // Delegates to onFindStart, so the presenter is built in one place.
        return onFindStart();
    }

    @Override
    public void onResult(String accountFrom, String mnemonic, boolean success) {
        // On success the receive screen opens in mode 1 with the mnemonic; on failure only a
        // wrong-password message is shown.
        if (success) {
            NewCurrencyReceiveActivity.start(getActivity(), null, 1, mnemonic);
        } else {
            showMessage(getString(R.string.wrong_pwd));
        }
    }

    @PermissionRequest({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void requestScanPermissions() {
        // Request code 1 is the value onActivityResult checks for scan results.
        ScanHelper.startScanForFragment(this, true, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            String result = data.getStringExtra("codedContent");
            if (TextUtils.isEmpty(result)) {
                return;
            }
            // Scanned text containing "token" goes to the transfer screen unchanged. Anything else
            // is read as Base64 of AES ciphertext and decrypted with the key from AppConfig.
            if (result.contains("token")) {
                TransferActivity.start(getActivity(), null, result);
            } else {
                try {
                    byte[] codes = Base64.decode(result, Base64.DEFAULT);
                    String qrcode = AESUtils.decrypt(codes, AppConfig.getQrcodeKey2().getBytes());

                    // The plaintext must split on "-" into more than three fields, with "RECEIVE"
                    // as the first. Example: "RECEIVE-a-b-c" gives four fields and passes "a"
                    // along with the raw scan; "RECEIVE-a-b" gives three and shows not_code.
                    if (qrcode.contains("-")) {
                        if (qrcode.split("-").length > 3) {
                            if (qrcode.split("-")[0].equals("RECEIVE")) {
                                NewTransferActivity.start(getActivity(), qrcode.split("-")[1], result);
                            } else {
                                ToastUtils.show(getResources().getString(R.string.out_code));
                            }
                        } else {
                            ToastUtils.show(getResources().getString(R.string.not_code));
                        }
                    } else {
                        ToastUtils.show(getResources().getString(R.string.not_code));
                    }
                } catch (Exception e) {
                    // Bad Base64, a failed decryption or any other error all end in the same
                    // not_code toast.
                    ToastUtils.show(getResources().getString(R.string.not_code));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        if (event.isRefresh()) {
            // Clearing the load-more flag makes the next results replace the list rather than
            // append to it.
            isLoadingMore = false;
            loadLazyData();
        }
    }

    /**
     * 刷新充提币记录和金额
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletEvent(BooleanEvent event) {
        if (event.isFlag()) {
            // autoRefresh calls the refresh listener, which also resets the page counters before
            // reloading page 1 and the amounts.
            isLoadingMore = false;
            mRefreshLayout.autoRefresh();
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        // onStart runs each time the fragment starts again, and EventBus throws when a subscriber
        // is registered twice, so the check is needed. Registration lasts until onDestroy, so
        // events also arrive while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置点击监听
     */
    private void bindClickListeners() {
        // 充币
        CommonUtils.setThrottledClickListener(tv_recharge, v -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
                return;
            }
            // Deposit coins are ordered with PAP and PAPA first, in their list order, then
            // ERC20(USDT). Matches are exact and case-sensitive. Example: [ERC20(USDT), BTC, PAP]
            // becomes [PAP, ERC20(USDT)].
            if (null != chainCoins && !chainCoins.isEmpty()) {
                List<ChainCoin> chainCoin = new ArrayList<>();
                for (int i = 0; i < chainCoins.size(); i++) {
                    if (chainCoins.get(i).getShortname().equals("PAP")) {
                        chainCoin.add(chainCoins.get(i));
                    } else if (chainCoins.get(i).getShortname().equals("PAPA")) {
                        chainCoin.add(chainCoins.get(i));
                    }

                }
                for (int i = 0; i < chainCoins.size(); i++) {
                    if (chainCoins.get(i).getShortname().equals("ERC20(USDT)")) {
                        chainCoin.add(chainCoins.get(i));
                    }

                }
                SmallMoneyGetActivity.start(getActivity(), chainCoin);
            } else {
                showToast(getResources().getString(R.string.addbizhong));
            }
        });

        // 提币
        CommonUtils.setThrottledClickListener(tv_extract, v -> {

            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
                return;
            }

            // Passes every loaded wallet, whereas the input-money entry in bindViews passes only
            // the USDT rows.
            if (null != wallets && !wallets.isEmpty()) {
                SmallMoneyTXActivity.start(getActivity(), wallets, "tx");
            } else {
                showToast(getResources().getString(R.string.addbizhong));
            }

        });

        // 收款
        CommonUtils.setThrottledClickListener(tv_proceeds, v -> {

            // Unlike the deposit and withdraw entries, this one has no login check.
            NewCurrencyReceiveActivity.start(getActivity(), null, 0, "");

        });

        // 扫一扫
        CommonUtils.setThrottledClickListener(tv_scan, v -> {
            startScan();
        });

        CommonUtils.setThrottledClickListener(ll_destroy, v -> {
            startActivity(new Intent(getActivity(), DestroyActivity.class));
        });

        CommonUtils.setThrottledClickListener(ll_chat, v -> {
            // Both entries launch the same external app, or its download page when it is absent.
            openPapApp();
        });
        CommonUtils.setThrottledClickListener(ll_2, v -> {
            openPapApp();
        });

        CommonUtils.setThrottledClickListener(ll_pap_liulang, v -> {
            WebActivity.start(getActivity(), "http://www.home.example/chain/index.html", getString(R.string.liulanqi));
        });
        CommonUtils.setThrottledClickListener(ll_60, v -> {
            // These entries only show the text89 toast.
            ToastUtils.show(R.string.text89);
        });

        CommonUtils.setThrottledClickListener(ll_shenghuo, v -> {
            ToastUtils.show(R.string.text89);
        });
        // GitHub

        CommonUtils.setThrottledClickListener(ll_git_hub, v -> {
            WebActivity.start(getActivity(), "https://github.com/example-user/example-repo", "GitHub");
        });
        CommonUtils.setThrottledClickListener(ll_jiaoyi, v -> {
            WebActivity.start(getActivity(), "http://www.wbf.live", getString(R.string.text101));
        });

        CommonUtils.setThrottledClickListener(ll_dapp, v -> {
            WebActivity.start(getActivity(), "https://dapp.review/", "DApp");
        });

        CommonUtils.setThrottledClickListener(ll_minzhu, v -> {
            ToastUtils.show(R.string.text89);
        });

    }

    // 已安装则启动该应用，否则打开下载页
    private void openPapApp() {
        if (isAppInstalled("com.yunshen.papafruit")) {
            // The launch intent is null for a package with no launcher activity, and then nothing
            // happens; NEW_TASK starts the app in its own task.
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.yunshen.papafruit");
            if (null != intent) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri contentUrl = Uri.parse("https://beta.bugly.qq.com/APP_ID");
            intent.setData(contentUrl);
            startActivity(intent);
        }
    }

    @SuppressLint("WrongConstant")
    private boolean isAppInstalled(String packagename) {
        PackageInfo packageInfo;
        try {
            // Flag 0 asks for no extra package details; an absent package throws
            // NameNotFoundException, which makes the result false.
            packageInfo = getActivity().getPackageManager().getPackageInfo(packagename, 0);

        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }


    //资产汇总
    private void loadAssetSummary() {
        RequestParams params = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/index");
        // Only the user id is sent. On success the data object's four fields go straight into the
        // header views, with the CNY value suffixed.
        params.addBodyParameter("userId", UserHelper.getUserId2());
        org.xutils.x.http().post(params, new XCallBack() {
            @Override
            public void onAfterFinished() {
                // Called on both success and failure, so the header refresh always ends.
                mRefreshLayout2.finishRefresh();
            }

            @Override
            public void onAfterSuccessOk(JSONObject jobj) {
                JSONObject jsonObject = jobj.getJSONObject("data");
                tv1.setText(jsonObject.getString("totalUSDT"));
                tv2.setText(jsonObject.getString("totalPAP"));
                tv3.setText(jsonObject.getString("papCny")+"CNY");
                tv4.setText(jsonObject.getString("papRate"));
            }

            @Override
            public void onAfterSuccessErr(JSONObject jobj, String retMsg) {
                mRefreshLayout2.finishRefresh(false);
            }
        });
    }

    //公告列表
    private void loadNotices() {
        RequestParams params = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/Notice/getNoticeList");
        // The notice language follows the app language setting, and the notices are filtered by
        // the current wallet id.
        params.addBodyParameter("lang", MultiLangHelper.getLanguageValue());
        params.addBodyParameter("userWalletId",UserHelper.getWalletId());
        org.xutils.x.http().post(params, new XCallBack() {
            @Override
            public void onAfterFinished() {
                mRefreshLayout2.finishRefresh();
            }

            @Override
            public void onAfterSuccessOk(JSONObject jobj) {
                JSONArray jsonArray = jobj.getJSONArray("data");
                showNotices(jsonArray);
            }

            @Override
            public void onAfterSuccessErr(JSONObject jobj, String retMsg) {
                mRefreshLayout2.finishRefresh(false);
            }
        });
    }
    List<NoticeBean.DataBean> notices = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // The banner scrolls only while the fragment is resumed and stops in onStop, so it does
        // not animate off screen.
        noticeTextBannerView.startViewAnimator();//开始滚动
    }

    @Override
    public void onStop() {
        super.onStop();
        noticeTextBannerView.stopViewAnimator();//结束滚动
    }
    /**
     * 显示横幅
     */
    private void showNotices(JSONArray data) {
        // An empty array leaves the banner showing its previous titles. Otherwise a new title list
        // replaces the old one.
        if (data.size() > 0) {
            noticeTitles = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                JSONObject object = data.getJSONObject(i);
                NoticeBean.DataBean bean = new NoticeBean.DataBean();
                bean.setNoticeId(object.getIntValue("noticeId"));
                bean.setTitle(object.getString("title"));
                noticeTitles.add(object.getString("title"));
                notices.add(bean);
            }
            noticeTextBannerView.setDatas(noticeTitles);
            noticeTextBannerView.setItemOnClickListener(new ITextBannerItemClickListener() {
                @Override
                public void onItemClick(String data, int position) {
                    // Any banner item opens the full notice list; the tapped item and position are
                    // not used.
                    startActivity(new Intent(getContext(), NoticeListAty.class));
                }
            });
        }
    }


    /**
     * Drawer row adapter: each account row shows its name and a selected or unselected check icon.
     */
    class WalletSelectAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

        public WalletSelectAdapter(int layoutResId, List<UserBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserBean item) {
            bindUser(helper, item);
        }

        protected void bindUser(BaseViewHolder helper, UserBean data) {
            ImageView iv = helper.getView(R.id.image_select);
            // isState picks the icon: selected when true, normal otherwise.
            if (data.isState()) {
                Glide.with(getContext()).load(Integer.valueOf(R.mipmap.icon_cb_select)).into(iv);
            } else {
                Glide.with(getContext()).load(Integer.valueOf(R.mipmap.icon_cb_normal)).into(iv);
            }
            helper.setText(R.id.tv_name, data.getName());
        }
    }

}
