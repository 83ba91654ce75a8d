/*
 * Shows the logged-in user's wallet as a paged coin list with a total balance, plus a right-hand
 * drawer for switching accounts and opening create, import, add-coin and detail screens. The lazy
 * load, onResume, pull-to-refresh and EventBus events all funnel into the refresh listener, which
 * asks the presenter for page 1 and the amounts. The presenter answers through the AmountView
 * callbacks (showWallets, showDetailsEmpty, showAmount, showCoinDetails), which fill the shared
 * wallets and chainCoins lists that the adapters and click handlers read. Paging state lives in
 * three fields that only the refresh listener and showWallets change. A scan result is decoded in
 * onActivityResult and routed to a transfer screen.
 */
package mb.tianxundai.com.toptoken.android.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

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
import mb.tianxundai.com.toptoken.android.helper.ActivityNavigator;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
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
import mb.tianxundai.com.toptoken.android.rock.StringCallback;
import mb.tianxundai.com.toptoken.aty.Use.AddCurrency_aty;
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

public class CenterWalletFragment2 extends BaseLazyFragment<AmountContract.AmountPresenter> implements AmountContract.AmountView {
    @BindView(R.id.txt_my_name)
    TextView txt_my_name;
    @BindView(R.id.rv_1)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_menu)
    LinearLayout mLlMenu;
    @BindView(R.id.menu_name)
    TextView mTvName;
    @BindView(R.id.menu_rv)
    RecyclerView mMenuRv;
    @BindView(R.id.drawer_layout_wallet)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.right_menu)
    LinearLayout mLlRightMenu;
    @BindView(R.id.lay_ext)
    LinearLayout mLayExt;
    @BindView(R.id.ll_shouk)
    LinearLayout mLlShouk;
    @BindView(R.id.output_money)
    LinearLayout mBtnoutputmoney;
    @BindView(R.id.input_money)
    LinearLayout mbtninputmoney;
    @BindView(R.id.ll_chj)
    LinearLayout mLlchj;
    @BindView(R.id.ll_dr)
    LinearLayout mLldr;
    @BindView(R.id.ll_add)
    LinearLayout lay_ll_add;
    @BindView(R.id.ll_scan)
    LinearLayout mBtnscan;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_zichanone)
    TextView tvzichanone;
    @BindView(R.id.tv_cny)
    TextView tvcny;
    @BindView(R.id.iv_imageview)
    ImageView iv_imageview;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;
    @BindView(R.id.tv_extract)
    TextView tv_extract;
    @BindView(R.id.tv_proceeds)
    TextView tv_proceeds;
    @BindView(R.id.popu_dialog)
    LinearLayout popuDialog;
    @BindView(R.id.small_money_detail)
    TextView small_money_detail;

    /**
     * Wraps the same wallets list object that showWallets fills, so changes to that list only show
     * after notifyDataSetChanged.
     */
    private CenterWalletAdapter walletAdapter;
    private MenuAdapter menuAdapter;
    private OptionsPickerView currencyPicker;
    private StringCallback balanceCallback;
    /**
     * Coins on the current page set; a refresh replaces them and a load-more appends to them.
     */
    private List<Wallet> wallets = new ArrayList<>();
    /**
     * Scratch list rebuilt on each withdraw click, holding only entries whose short name is
     * exactly "ERC20(USDT)".
     */
    private List<Wallet> usdtWallets = new ArrayList<>();
    private ArrayList<String> currencyNames = new ArrayList<>();
    /**
     * Each currency total is stored as a string already formatted to two decimals by showAmount.
     */
    private String cnyAmount;
    private String usdAmount;
    private String eurAmount;
    private String gbpAmount;
    private String hkdAmount;
    private String krwAmount;
    private String myrAmount;
    private String thbAmount;
    private List<UserBean> menuUsers = new ArrayList<>();
    /**
     * Coins with their chain addresses; filled either from WalletCache in loadLazyData or by
     * showCoinDetails, and required to be non-empty before the recharge screen opens.
     */
    private List<ChainCoin> chainCoins = new ArrayList<>();

    /**
     * Page last requested from the presenter; reset to 1 on every refresh.
     */
    private int pageIndex = 1;
    /**
     * Count of pages known to exist; showWallets raises it by one for each page that comes back
     * full with 10 items.
     */
    private int loadedPages = 1;
    /**
     * True while a load-more is in flight, so showWallets appends instead of replacing; every
     * refresh path sets it back to false.
     */
    private boolean loadingMore = false;
    /**
     * Static, so the last USDT price seen stays shared by every instance and readable from other
     * classes; it keeps its old value when a list has no USDT entry.
     */
    public static double usdPrice = 0;

    @Override
    protected MvpContract.Presenter createPresenter() {
        // The base class keeps this presenter, which every later load call goes through.
        return onFindStart();
    }

    /**
     * Must be set before the first showWallets call, because that method calls onResult on this
     * callback without a null check.
     */
    public void setBalanceCallback(StringCallback balanceCallback) {
        this.balanceCallback = balanceCallback;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Auto load-more fires onLoadMore as the list nears its end, so paging is driven by
        // scrolling rather than a button.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging to page 1 and clears the append flag before asking for both the
                // first coin page and the currency amounts; the no-more-data flag is cleared too
                // so paging can resume after an earlier end.
                loadingMore = false;
                pageIndex = 1;
                loadedPages = 1;
                presenter.loadCoinDetails(pageIndex, 10, UserHelper.getWalletId());
                presenter.loadAmount(UserHelper.getWalletId());
                mRefreshLayout.setNoMoreData(false);

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadingMore = true;
                // Requests the next page only when the last one came back full. Example: after
                // refresh both counters are 1; a full first page makes loadedPages 2, so here 2 >
                // 1 and page 2 is requested; if page 2 holds 7 items loadedPages stays 2, and the
                // next pull finds 2 > 2 false and ends paging.
                if (loadedPages > pageIndex) {
                    pageIndex++;
                    presenter.loadCoinDetails(pageIndex, 10, UserHelper.getWalletId());
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        //禁止头布局侧滑
        mDrawerLayout.setDrawerLockMode(1);
        // The lists must be built first, because the click handlers and the picker callback set up
        // after this read walletAdapter and menuAdapter.
        setupLists();
        setupCurrencyPicker();
        CommonUtils.setOnClickListener(mLlMenu, v -> {
            // Fixes the footer panel's visibility for the current menu length before the drawer
            // slides in, since scrolling alone would not update it.
            updateLayExtVisibility(mMenuRv);
            mDrawerLayout.openDrawer(mLlRightMenu);
        });
        // An empty listener makes the panel clickable, so taps on it are consumed and do not reach
        // views underneath.
        CommonUtils.setOnClickListener(popuDialog, v -> {
        });
        CommonUtils.setOnClickListener(mBtnoutputmoney, v -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
                return;
            }

            // Recharge needs the chain coin list; when it is empty a toast asks the user to add a
            // coin instead.
            if (chainCoins != null && !chainCoins.isEmpty()) {
                SmallMoneyGetActivity.start(getActivity(), chainCoins);
            } else {
                showToast(getResources().getString(R.string.addbizhong));
            }
        });
        CommonUtils.setOnClickListener(mbtninputmoney, v -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
                return;
            }

            // Only the presence of any wallets is checked, so the withdraw screen may open with an
            // empty USDT list when no entry matches.
            if (wallets != null && !wallets.isEmpty()) {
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
        CommonUtils.setOnClickListener(mLlchj, v -> startActivity(new Intent(getActivity(), MnemonicActivity.class)));
        CommonUtils.setOnClickListener(mLldr, v -> startActivity(new Intent(getActivity(), WalletImportActivity.class)));
        CommonUtils.setOnClickListener(mBtnscan, v -> onScanClicked());
        // Opens the receive screen in mode 0 with no data, in contrast to mode 1 with data used
        // after a password check in onResult.
        CommonUtils.setOnClickListener(mLlShouk, v -> NewCurrencyReceiveActivity.start(getActivity(), null, 0, ""));
        CommonUtils.setOnClickListener(lay_ll_add, v -> openAddCurrency());

        bindRechargeButtons();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_center_wallet2;
    }

    @Override
    protected void loadLazyData() {
        // All loading is skipped while logged out; only the menu redraw at the end still runs.
        if (UserHelper.isLoggedIn()) {
            mRefreshLayout.autoRefresh();
            // The cached coin list is used when present, and the wallet page is fetched only when
            // the cache is empty and a current wallet exists.
            chainCoins = WalletCache.getInstance().getCoins();
            if (chainCoins == null || chainCoins.size() <= 0) {
                if (WalletHelper.hasCurrentWallet()) {
                    presenter.loadWalletPage(WalletHelper.getCurrentWallet().getUUID(), WalletHelper.getCurrentWallet().getWalletname(), 1);//加载链上币列表
                }
            }
            mTvName.setText(UserHelper.getCurrentUser().getUserName());
            txt_my_name.setText(UserHelper.getCurrentUser().getUserName());
            menuUsers.clear();
            // Reloaded in full each time, so a repeated call does not duplicate drawer entries.
            menuUsers.addAll(AccountHelper.getUserBeans());
        }
        // Runs in both branches, so the drawer also redraws after logout with whatever entries it
        // still holds.
        menuAdapter.notifyDataSetChanged();
    }

    private void bindRechargeButtons() {
        // Same behaviour as the output_money and input_money buttons in bindViews, bound to a
        // second set of text buttons.
        CommonUtils.setOnClickListener(tv_recharge, v -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
                return;
            }

            if (chainCoins != null && !chainCoins.isEmpty()) {
                SmallMoneyGetActivity.start(getActivity(), chainCoins);
            } else {
                showToast(getResources().getString(R.string.addbizhong));
            }
        });
        CommonUtils.setOnClickListener(tv_extract, v -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
                return;
            }
            // Same USDT filtering as the input_money handler, reusing and clearing the shared
            // usdtWallets list.
            if (wallets != null && !wallets.isEmpty()) {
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
        CommonUtils.setOnClickListener(tv_proceeds, v -> NewCurrencyReceiveActivity.start(getActivity(), null, 0, ""));
    }


    private void setupLists() {
        walletAdapter = new CenterWalletAdapter(R.layout.item_wallet_samll_adp, wallets);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(walletAdapter);
        walletAdapter.setOnItemClickListener(new CenterWalletAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the live wallets list, which matches the adapter because
                // both share one list.
                Wallet wallet = wallets.get(position);
                CenterCurrencyDetailsActivity.start(getActivity(), wallet);
            }
        });

        menuAdapter = new MenuAdapter(R.layout.item_menu_info, menuUsers);
        mMenuRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mMenuRv.setAdapter(menuAdapter);
        mMenuRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Rechecks the footer panel on every scroll step, since the last item's position
                // changes as the menu moves.
                updateLayExtVisibility(recyclerView);
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picks the user by position from UserHelper.listUsers(), so this relies on the
                // menu list from AccountHelper.getUserBeans() being in the same order and of the
                // same length.
                final UserInfo userInfo = UserHelper.listUsers().get(position);
                // Preferences and the saved user change only when the wallet can be selected; the
                // event is posted and the drawer closed either way.
                if (WalletHelper.selectWallet(userInfo.getWalletname())) {
                    UserHelper.clearPreferences();
                    PreferenceUtils.putString(getContext(), "userWalletId", userInfo.getUserWalletId());
                    UserHelper.saveCurrentUser(userInfo);
                }
                // This fragment also receives this event through onUserEvent, which reloads the
                // page for the new user.
                EventBus.getDefault().post(new UserEvent(true, true));
                mDrawerLayout.closeDrawer(mLlRightMenu);
            }
        });

        // Inflated with no parent and added as the menu's footer, so it scrolls with the account
        // entries.
        View llfooter = View.inflate(getContext(), R.layout.item_menu_foot, null);
        // Looked up inside the footer, so these are the footer's own copies of ll_chj, ll_dr and
        // ll_add, not the views bound to the fragment with the same ids.
        LinearLayout llchjfooter = (LinearLayout) llfooter.findViewById(R.id.ll_chj);
        LinearLayout lldrfooter = (LinearLayout) llfooter.findViewById(R.id.ll_dr);
        LinearLayout lladdfooter = (LinearLayout) llfooter.findViewById(R.id.ll_add);
        LinearLayout lldetailfooter = (LinearLayout) llfooter.findViewById(R.id.ll_detail);
        CommonUtils.setOnClickListener(lldetailfooter, v -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
                return;
            }
            ChangeDetailsActivity.start(getActivity(), wallets);
        });
        CommonUtils.setOnClickListener(llchjfooter, v -> MnemonicActivity.start(getActivity()));
        CommonUtils.setOnClickListener(lldrfooter, v -> startActivity(new Intent(getActivity(), WalletImportActivity.class)));
        CommonUtils.setOnClickListener(lladdfooter, v -> openAddCurrency());
        menuAdapter.addFooterView(llfooter);
    }

    private void updateLayExtVisibility(RecyclerView recyclerView) {
        // The panel shows only when the menu has more than one child row and its bottom reaches at
        // least the panel's bottom; otherwise it is hidden.
        if (recyclerView.getChildCount() > 1 && recyclerView.getBottom() >= mLayExt.getBottom()) {
            if (mLayExt.getVisibility() != View.VISIBLE) {
                mLayExt.setVisibility(View.VISIBLE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the panel's space in the layout, so the menu above
            // does not jump as it toggles.
            if (mLayExt.getVisibility() != View.INVISIBLE) {
                mLayExt.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void openAddCurrency() {
        // The drawer is closed first, so it is already shut when the login screen or the add-coin
        // screen opens.
        mDrawerLayout.closeDrawer(mLlRightMenu);
        if (!UserHelper.isLoggedIn()) {
            AccountHelper.openLogin(getActivity());
            return;
        }
        ActivityNavigator.startActivityWithListener(getActivity(), AddCurrency_aty.class, new ParamMap().put("add", "add"));
    }

    private void onScanClicked() {
        mDrawerLayout.closeDrawer(mLlRightMenu);
        if (!UserHelper.isLoggedIn()) {
            AccountHelper.openLogin(getActivity());
            return;
        }
        // Login is checked before the permission request, so a logged-out user is never asked for
        // camera access.
        k();
    }

    private void setupCurrencyPicker() {
        currencyNames.clear();
        // Picker rows follow the order of AppConfig.currencyCodes, so options1 is an index into
        // that array.
        currencyNames.addAll(Arrays.asList(AppConfig.currencyCodes));
        String cancels = getResources().getString(R.string.quxiao);
        String determine = getResources().getString(R.string.detemine);
        currencyPicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The chosen code goes through selectCurrency, then the wallet list is redrawn so
                // rows can show the new exchange rate.
                String currencyName = currencyNames.get(options1);
                selectCurrency(currencyName);
                walletAdapter.notifyDataSetChanged();
            }
        }).setTitleColor(-16777216).setSubmitColor(getResources().getColor(R.color.homeSetting)).setTitleSize(30).setOutSideCancelable(false)
                .setCancelText(cancels).setSubmitText(determine).build();
        currencyPicker.setPicker(currencyNames);
    }


    @Override
    protected void onFragmentHidden() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mLlRightMenu)) {
            mDrawerLayout.closeDrawer(mLlRightMenu);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showWallets(List<Wallet> walletList) {
        // Both refresh and load-more are ended as successful whichever one started this delivery.
        mRefreshLayout.finishRefresh(0, true);//刷新成功
        mRefreshLayout.finishLoadMore(true);
        double total = 0;

        if (walletList != null && !walletList.isEmpty()) {
            // Only a page of exactly 10 items counts as full; a shorter page lets the next
            // onLoadMore end paging.
            if (walletList.size() == 10) {
                loadedPages++;
            }
            LogUtils.logPost("post===数据===" + walletList.size());
            // A refresh replaces the list and a load-more appends, based on the flag set by the
            // listener that started the request.
            if (!loadingMore) {
                wallets.clear();
            }
            wallets.addAll(walletList);
            LogUtils.logPost("post===数据222===" + wallets.size());
            walletAdapter.notifyDataSetChanged();
            if (wallets.size() > 0) {
                // When the first wallet carries no total, the total is the sum of every row's CNY
                // value, for example 12.5 + 7.25 = 19.75; otherwise the first wallet's total
                // amount is used directly and the rows are not summed.
                if (wallets.get(0).getTotalAmount() == 0) {
                    for (int i = 0; i < wallets.size(); i++) {
                        total += wallets.get(i).getCurrentCnyDouble();
                        LogUtils.logPost("post==数据进入循环=" + total);
                        if (wallets.get(i).getCoinShortName().equals("ERC20(USDT)")) {
                            // The loop keeps running after a match, so if several rows are USDT
                            // the last one's price is kept.
                            usdPrice = wallets.get(i).getPriceDouble();
                        }
                    }
                } else {
                    total = wallets.get(0).getTotalAmount();
                    LogUtils.logPost("post==数据单体=" + total);
                    for (int i = 0; i < wallets.size(); i++) {
                        if (wallets.get(i).getCoinShortName().equals("ERC20(USDT)")) {
                            usdPrice = wallets.get(i).getPriceDouble();
                        }
                    }
                }
                // The same two-decimal string goes to the host callback and to the on-screen
                // total.
                balanceCallback.onResult(AppHelper.formatDouble(total, 2));
                tvzichanone.setText(AppHelper.formatDouble(total, 2));
            }
        } else if (!loadingMore) {
            wallets.clear();
            walletAdapter.notifyDataSetChanged();
            balanceCallback.onResult(AppHelper.formatDouble(total, 2));
            tvzichanone.setText(AppHelper.formatDouble(total, 2));
        }
    }


    @Override
    public void showDetailsEmpty() {
        // Ends both refresh and load-more as failed, leaving the shown list as it was.
        mRefreshLayout.finishRefresh(0, false);
        mRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void showAmount(AmountData amountEntity) {
        if (amountEntity == null) {
            return;
        }
        // Each amount is rounded to two decimals here, and showAmount returns early on null,
        // leaving the previous values.
        cnyAmount = AppHelper.formatDouble(amountEntity.getCny(), 2);
        usdAmount = AppHelper.formatDouble(amountEntity.getUsd(), 2);
        eurAmount = AppHelper.formatDouble(amountEntity.getEur(), 2);
        gbpAmount = AppHelper.formatDouble(amountEntity.getGbp(), 2);
        hkdAmount = AppHelper.formatDouble(amountEntity.getHkd(), 2);
        krwAmount = AppHelper.formatDouble(amountEntity.getKrw(), 2);
        myrAmount = AppHelper.formatDouble(amountEntity.getMyr(), 2);
        thbAmount = AppHelper.formatDouble(amountEntity.getThb(), 2);
    }

    private void selectCurrency(String currencyName) {
        // A code matching none of the eight cases leaves the current exchange rate unchanged.
        if ("CNY".equals(currencyName)) {
            AppConfig.setCenterExchangeRate(CenterExchangeRate.CNY);
        } else if ("USD".equals(currencyName)) {
            AppConfig.setCenterExchangeRate(CenterExchangeRate.USD);
        } else if ("EUR".equals(currencyName)) {
            AppConfig.setCenterExchangeRate(CenterExchangeRate.EUR);
        } else if ("GBP".equals(currencyName)) {
            AppConfig.setCenterExchangeRate(CenterExchangeRate.GBP);
        } else if ("HKD".equals(currencyName)) {
            AppConfig.setCenterExchangeRate(CenterExchangeRate.HKD);
        } else if ("MYR".equals(currencyName)) {
            AppConfig.setCenterExchangeRate(CenterExchangeRate.MYR);
        } else if ("KRW".equals(currencyName)) {
            AppConfig.setCenterExchangeRate(CenterExchangeRate.KRW);
        } else if ("THB".equals(currencyName)) {
            AppConfig.setCenterExchangeRate(CenterExchangeRate.THB);
        }
    }

    /**
     * 获取币种详情
     */
    @Override
    public void showCoinDetails(ChainCoinDetails chainCoinDetails) {
        // The list is cleared before the null check, so a reply with no funds leaves chainCoins
        // empty and blocks the recharge screen.
        chainCoins.clear();
        if (chainCoinDetails.getFunds() != null) {
            chainCoins.addAll(chainCoinDetails.getFunds());
            for (int i = 0; i < chainCoinDetails.getFunds().size(); i++) {
                // Matching ignores case by upper-casing the short name; each matching coin's
                // address is saved under its own preference key, and a later duplicate overwrites
                // an earlier one.
                if ("BTC".equals(chainCoinDetails.getFunds().get(i).getShortname().toUpperCase())) {
                    PreferenceUtils.putString(TopApp.getContext(), AppConfig.btcAddressKey, chainCoinDetails.getFunds().get(i).getAddress());
                } else if ("ETH".equals(chainCoinDetails.getFunds().get(i).getShortname().toUpperCase())) {
                    PreferenceUtils.putString(TopApp.getContext(), AppConfig.ethAddressKey, chainCoinDetails.getFunds().get(i).getAddress());
                } else if ("PAP".equals(chainCoinDetails.getFunds().get(i).getShortname().toUpperCase())) {
                    PreferenceUtils.putString(TopApp.getContext(), AppConfig.acttAddressKey, chainCoinDetails.getFunds().get(i).getAddress());
                }
            }
        }
    }


    protected AmountContract.AmountPresenter onFindStart() {
        // The presenter receives this fragment as its view, which is how the show callbacks above
        // get called.
        return new WalletPresenter(this);
    }

    @Override
    public void onResult(String displayValue, String inputData, boolean isTrue) {
        // A failed password check only shows a message; on success the receive screen opens in
        // mode 1 with the entered data.
        if (!isTrue) {
            showMessage(getString(R.string.wrong_pwd));
        } else {
            NewCurrencyReceiveActivity.start(getActivity(), null, 1, inputData);
        }
    }


    // 权限由 @PermissionRequest 切面申请通过后才打开扫码
    @PermissionRequest(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void k() {
        // Request code 1 here is the value onActivityResult checks for before reading the scan
        // text.
        ScanHelper.startScanForFragment(this, true, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the scan request with data is handled; anything else returns
        // silently.
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String text = data.getStringExtra("codedContent");
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Text containing "token" goes to the transfer screen as is; all other text is treated as
        // Base64 of an AES-encrypted payload.
        if (text.contains("token")) {
            TransferActivity.start(getActivity(), null, text);
        } else {
            try {
                // Bad Base64 or a failed decryption throws, and the catch below turns that into
                // the not-a-code toast.
                String result = AESUtils.decrypt(Base64.decode(text, Base64.DEFAULT),
                        AppConfig.getQrcodeKey2().getBytes());
                if (result.contains("-")) {
                    // The decrypted text must split on "-" into more than three parts with
                    // "RECEIVE" first. Example: "RECEIVE-abc-x-y" splits into 4 parts, so "abc"
                    // and the original scanned text go to the transfer screen; a different first
                    // part gets the out_code toast.
                    if (result.split("-").length > 3) {
                        if (result.split("-")[0].equals("RECEIVE")) {
                            NewTransferActivity.start(getActivity(), result.split("-")[1], text);//text 旧加密数据
                        } else {
                            ToastUtils.showToast(getResources().getString(R.string.out_code));
                        }
                    } else {
                        ToastUtils.showToast(getResources().getString(R.string.not_code));
                    }
                } else {
                    ToastUtils.showToast(getResources().getString(R.string.not_code));
                }
            } catch (Exception e) {
                ToastUtils.showToast(getResources().getString(R.string.not_code));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Clears the append flag before reloading, so the refresh it triggers replaces the list
        // instead of appending to it.
        if (event.isRefresh()) {
            //更新用户信息
            loadingMore = false;
            loadLazyData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletEvent(BooleanEvent event) {
        if (event.isFlag()) {
            // Same reset as onUserEvent, then the refresh listener reloads page 1 and the amounts.
            loadingMore = false;
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the screen, so the check prevents a second registration
        // while already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only on destroy, so events still arrive while the fragment is stopped but
        // not yet destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Drawer list of accounts, each row showing a name and a selected or unselected check icon.
     */
    class MenuAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {


        public MenuAdapter(int layoutResId, List<UserBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserBean item) {
            bindMenuItem(helper, item);
        }


        protected void bindMenuItem(BaseViewHolder helper, UserBean item) {
            ImageView imageView = (ImageView) helper.getView(R.id.image_select);
            // The icon follows the item's state flag, so the selected account is set in the data
            // rather than tracked by this adapter.
            if (item.isState()) {
                Glide.with(CenterWalletFragment2.this.getContext()).load(R.mipmap.icon_cb_select).into(imageView);
            } else {
                Glide.with(CenterWalletFragment2.this.getContext()).load(R.mipmap.icon_cb_normal).into(imageView);
            }
            helper.setText(R.id.tv_name, item.getName());
        }
    }

}
