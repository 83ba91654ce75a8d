/*
 * Lets the user send an amount of a chosen coin from the current wallet, either to the address
 * saved for that coin (tab 0) or to one typed or scanned in (tab 1). The wallet list comes from
 * the launching intent, with the first TOP entry removed, and the presenter may replace it later.
 * Edits to the amount field drive the fee, value and received-amount labels through updateFee and
 * updateShijiVisibility. Submitting checks a cooldown, the balance, the tag and the address, then
 * opens a code dialog whose onSubmit calls presenter.createWalletTransfer. showFeeEmpty then
 * stores the send time, posts an event and closes the screen.
 */
package mb.tianxundai.com.toptoken.android.activity.centerwallet;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.listener.SimpleTextWatcher;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.BooleanEvent;
import mb.tianxundai.com.toptoken.android.fragment.CenterWalletFragment;
import mb.tianxundai.com.toptoken.android.helper.DialogUtils;
import mb.tianxundai.com.toptoken.android.helper.QrCodeHelper;
import mb.tianxundai.com.toptoken.android.helper.TextLimitHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.wallet.WalletFeeContract;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.model.TxFee;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.android.mvp.presenter2.TransferPresenter;
import mb.tianxundai.com.toptoken.android.view.tablayout.TabLayout;
import mb.tianxundai.com.toptoken.callback.ValueProvider;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.permission.annotation.PermissionRequest;
import mb.tianxundai.com.toptoken.common.permission.aspect.PermissionManager;
import mb.tianxundai.com.toptoken.common.utils.ArrayUtils;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.LogUtils;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.view.MobileCodeDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import zxing.CaptureActivity;
import zxing.ZxingConfig;

public class SmallMoneyTXActivity extends BaseTopActivity<WalletFeeContract.WalletFeePresenter>
        implements WalletFeeContract.WalletFeeView {
    @BindView(R.id.btc_icon)
    ImageView btcIcon;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.edt_address)
    EditText mAddressEdt;
    @BindView(R.id.edt_tag)
    EditText mTagEdt;
    @BindView(R.id.et_top_number)
    EditText et_top_number;
    @BindView(R.id.btn_right_money)
    Button mBtnSub;
    @BindView(R.id.tv_all_money)
    TextView tv_asset_number;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tx_scan)
    ImageView tx_scan;
    @BindView(R.id.tv_kaungfei)
    TextView tvKaungfei;
    @BindView(R.id.ll_address)
    LinearLayout mLladdress;
    @BindView(R.id.tv_number_length)
    TextView tv_number_length;
    @BindView(R.id.tv_content)
    TextView mTvcontent;
    @BindView(R.id.ll_open)
    LinearLayout mLlopen;

    @BindView(R.id.tv_explain)
    TextView mTvexplain;
    @BindView(R.id.iv_clear_address)
    ImageView mIvclearaddress;
    @BindView(R.id.iv_clear_topnumber)
    ImageView mIvcleartopnumber;
    @BindView(R.id.iv_clear_tag)
    ImageView mivcleartag;
    @BindView(R.id.tv_shiji)
    TextView mTvshiji;
    @BindView(R.id.tv_tochian)
    LinearLayout mTvtochian;
    @BindView(R.id.tv_toexternal)
    LinearLayout mTv_toexternal;
    @BindView(R.id.type_bizhong)
    TextView type_bizhong;
    @BindView(R.id.lay_other3coins)
    View mOther3CoinView;
    @BindView(R.id.tv_noopen)
    TextView mTvnoopen;
    /**
     * Multiplier for the value label: an amount of 1.5 with cnyPrice 7 shows 10.5 in tv_price.
     */
    private double cnyPrice = 0.0;
    /**
     * Acts as the upper bound on the amount: submit refuses anything larger, the watcher skips its
     * label update above it, and TextLimitHelper reads it through a ValueProvider.
     */
    private double coinPrice = 0.0;
    private String coinName = "";
    private String coinUrl = "";
    private String amount = "";
    private String payPassword = "";
    private Dialog loadingDialog;
    private List<Wallet> walletList = new ArrayList<>();
    private String initialType = "";
    private String userWalletCoinId = "";
    private String tag = "";
    private String address = "";
    private String[] supportedCoins = AppConfig.coinSymbols;
    private ChainWallet chainWallet;
    private TxFee txFee;
    /**
     * Coin names that need the tag field; ArrayUtils.contains2 tests coinName against this array
     * in several places.
     */
    private String[] otherCoins = new String[]{"", "", ""};
    /**
     * 0 sends to the saved address for coinName, 1 sends to the address typed into mAddressEdt.
     */
    private int tabIndex = 0;
    /**
     * Last computed fee as text; it stays empty until a TxFee arrives or after the amount clear
     * button, and parsePrice reads an empty fee as 0.
     */
    private String fee = "";
    /**
     * Static join point built once in the static initializer and used each time the scan is
     * requested.
     */
    private static JoinPoint.StaticPart joinPoint;
    /**
     * Cached PermissionRequest annotation, found by reflection on the first scan and reused after
     * that.
     */
    private static Annotation permissionAnnotation;

    static {
        initJoinPoints();
    }

    /**
     * Binds a TransferPresenter to this view; every later presenter call in this class goes to
     * that object.
     */
    protected WalletFeeContract.WalletFeePresenter newPresenter() {
        return new TransferPresenter(this);
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * The list is cast to Serializable, so at runtime it must implement that interface or the cast
     * throws ClassCastException.
     */
    public static void start(Activity activity, @NonNull List<Wallet> chainCoinList, String type) {
        Intent intent = new Intent(activity, SmallMoneyTXActivity.class);
        intent.putExtra("mChainCoinList", (Serializable) chainCoinList);
        intent.putExtra("type", type);

        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_money;
    }

    /**
     * Copies the passed wallets into walletList after dropping the first one whose short name
     * equals TOP, ignoring case; for [BTC, TOP, ETH], index 1 is removed and walletList becomes
     * [BTC, ETH]. The loop breaks at the first match, so a second TOP entry would stay in the
     * list. chainWallet is read even when there are no arguments, and the transfer dialog later
     * needs its name and UUID.
     */
    @Override
    protected boolean isValidArguments(Bundle args) {
        if (args != null) {
            List<Wallet> list = (List<Wallet>) args.getSerializable("mChainCoinList");
            if (list != null && !list.isEmpty()) {

                int mostPowerfulCurrencyType = -1;
                for (int i = 0; i < list.size(); i++) {
                    Wallet userCoin = list.get(i);
                    String coinName = userCoin.getCoinShortName();
                    if ("TOP".equalsIgnoreCase(coinName)) {
                        mostPowerfulCurrencyType = i;
                        break;
                    }
                }
                if (mostPowerfulCurrencyType != -1) {
                    list.remove(mostPowerfulCurrencyType);
                }
                walletList.addAll(list);
            }
        }
        chainWallet =WalletHelper.getCurrentWallet();

        return super.isValidArguments(args);
    }

    /**
     * Order matters: the tabs must exist before the coin info and presenter requests, and the coin
     * must be known before the tag and tab views are toggled.
     */
    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        setupTabs();
        updateCoinInfo(initialType);
        loadUserWallets();
        loadCoinDetail();
        updateOtherCoinViews();
        updateTabVisibility(tabIndex);

        // The screen always opens on the external-address layout, so this replaces the tab-0 state
        // set just above.
        tabIndex = 1;
        updateTabVisibility(tabIndex);
        mLladdress.setVisibility(View.VISIBLE);
    }

    /**
     * Each tab change clears all three fields, which fires their watchers, so the clear icons
     * hide, the fee is recomputed and the submit button is disabled again.
     */
    private void setupTabs() {
        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.tb_tochian)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.tb_toexternal)));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mAddressEdt.setText("");
                et_top_number.setText("");
                mTagEdt.setText("");

                if (tab.getPosition() == 0) {
                    tabIndex = 0;
                    updateTabVisibility(tabIndex);
                    // On tab 0 the saved address is used, so the address row is hidden.
                    mLladdress.setVisibility(View.GONE);
                } else {
                    tabIndex = 1;
                    updateTabVisibility(tabIndex);
                    mLladdress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Every pass of the loop reads index 0, so coin name, balance, CNY price, wallet coin id and
     * icon always come from the first wallet. The balance label is filled from
     * CenterWalletFragment.usdtPrice rather than from the wallet.
     */
    private void updateCoinInfo(String type) {
        if (walletList != null && !walletList.isEmpty()) {
            for (int i = 0; i < walletList.size(); i++) {
                coinName = walletList.get(0).getCoinShortName();
                coinPrice = walletList.get(0).getPriceDouble();
                cnyPrice = parsePrice(walletList.get(0).getPriceCny());
                userWalletCoinId = String.valueOf(walletList.get(0).getUserWalletCoinId());
                Glide.with(SmallMoneyTXActivity.this).load(walletList.get(0).getTopCoin().getUrl()).error(R.mipmap.ic_launcher_round).into(btcIcon);
                if (coinName.equals("")) {
                    type_bizhong.setText("");
                } else
                    type_bizhong.setText(coinName);
                // tv_number_length doubles as the source for the "all" shortcut in onViewClicked,
                // which parses this text back.
                tv_number_length.setText(NumberFormatUtils.trimTrailingZeros(AppHelper.formatDouble(CenterWalletFragment.usdtPrice, 6)));
            }
        }
        mBtnSub.setText(getResources().getString(R.string.text23));
        tv_price.setText("");
    }

    /**
     * The amount field gets two watchers that run in the order they are added: the first updates
     * the fee and the labels, and the second SubmitButtonWatcher sets the button state.
     */
    @Override
    protected void initData() {
        super.initData();
        setupClearButtons();
        // The provider returns the current field on each call, so a coin picked later in
        // onActivityResult changes the limit too.
        TextLimitHelper.limitLength(et_top_number, new ValueProvider() {
            @Override
            public double getValue() {
                return coinPrice;
            }
        });
        et_top_number.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs first so that fee is current before updateShijiVisibility reads it below.
                updateFee();
                if (s == null || s.length() == 0) {
                    setClearTopNumberVisible(false);
                    tv_price.setText("");
                    mTvshiji.setText(getResources().getString(R.string.shiji_dz) + "0");
                    updateShijiVisibility("0", "0");

                } else {
                    setClearTopNumberVisible(true);
                    double number = Double.parseDouble(s.toString());
                    // Above the limit both labels keep their previous text; with coinPrice 2,
                    // typing 3 leaves what 2 produced.
                    if (number <= coinPrice) {

                        tv_price.setText("" + NumberFormatUtils.trimTrailingZeros(AppHelper.formatDouble(cnyPrice * number, 6)) + "");
                        // Shows the amount as typed, not amount minus fee; only its visibility
                        // takes the fee into account.
                        mTvshiji.setText(getResources().getString(R.string.shiji_dz) + s.toString());
                        updateShijiVisibility(s.toString(), fee);
                    }
                }
            }
        });
        mAddressEdt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().isEmpty()) {
                    setClearAddressVisible(false);
                } else {
                    setClearAddressVisible(true);
                }
            }
        });
        mTagEdt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().isEmpty()) {
                    setClearTagVisible(false);
                } else {
                    setClearTagVisible(true);
                }

            }
        });
        // One watcher per field, so typing in any of them rechecks isInputValid.
        et_top_number.addTextChangedListener(new SubmitButtonWatcher());
        mAddressEdt.addTextChangedListener(new SubmitButtonWatcher());
        mTagEdt.addTextChangedListener(new SubmitButtonWatcher());
        CommonUtils.setThrottledClickListener(tx_scan, view -> {
            openScanWithPermission();

        });
        // The submit time of the last send is stored by showFeeEmpty; a send recorded 30 s ago
        // with a 60 s shortTimeoutMillis is refused with a message.
        CommonUtils.setThrottledClickListener(mBtnSub, 3, view -> {
            long last = AppConfig.getPrefs().getLong("sp_last_withdraw_time", 0L);
            if (System.currentTimeMillis() - last < AppConfig.shortTimeoutMillis) {
                showMessage(getString(R.string.trade_time_period));
                return;
            }

            // Kept in a field because the dialog callback below reads it later.
            amount = et_top_number.getText().toString().trim();
            if (TextUtils.isEmpty(amount)) {
                showToast(getResources().getString(R.string.tv_money));
                return;
            }
            if (Double.parseDouble(amount) > coinPrice) {
                showToast(getResources().getString(R.string.yuebuzu));

                return;
            }

            // Only coins listed in otherCoins require a tag; for the rest, tag keeps its previous
            // value.
            if (ArrayUtils.contains2(otherCoins, coinName)) {
                tag = mTagEdt.getText().toString().trim();
                if (TextUtils.isEmpty(tag)) {
                    showMessage(getString(R.string.tx_hint_tag));
                    return;
                }

            }

            // Tab 0 reads the saved address for coinName, tab 1 reads the text field; either way
            // an empty result stops the send.
            if (tabIndex == 0) {
                address = CommonUtils.getSavedCoinAddress(SmallMoneyTXActivity.this, coinName);
            } else {
                address = mAddressEdt.getText().toString().trim();
            }
            if (TextUtils.isEmpty(address)) {
                showMessage(getString(R.string.tv_address));
                return;
            }

            String mobile = UserHelper.getMobile2();
            String email = UserHelper.getEmail2();
            // The dialog is stored so that showFeeEmpty can dismiss it after a successful send.
            loadingDialog = DialogUtils.showMessageDialog(SmallMoneyTXActivity.this, amount, coinName, mobile, email, tabIndex, new MobileCodeDialog.CodeListener() {
                @Override
                public void onSubmit(String payPwd, String verifyCode, int verfiyType) {
                    payPassword = payPwd;
                    if (TextUtils.isEmpty(payPassword)) {
                        showMessage(getResources().getString(R.string.zhifu));

                        return;
                    }

                    String coinAccount = (verfiyType == 0 ? UserHelper.getMobile2() : UserHelper.getEmail2());
                    presenter.createWalletTransfer(userWalletCoinId, address, amount, "", payPassword, chainWallet.getWalletname(), chainWallet.getUUID(), coinAccount, verifyCode, tag);
                }

                @Override
                public void onSendCode(int verfiyType) {
                    if (verfiyType == 0) {
                        presenter.loadTxFee(UserHelper.getMobile2());
                    } else {
                        presenter.onError(UserHelper.getEmail2());
                    }

                }
            });

        });
    }


    /**
     * The coin label opens the currency picker with a filtered copy of walletList, under request
     * 666, and only when the list is non-empty. The balance label copies its own text into the
     * amount field.
     */
    @OnClick({R.id.type_bizhong, R.id.tv_all_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type_bizhong:
                Intent intent = new Intent(SmallMoneyTXActivity.this, SmallMoneyTXCurrencyActivity.class);
                if (walletList != null && !walletList.isEmpty()) {
                    List<Wallet> isPublicWallets;
                    isPublicWallets = new ArrayList<>();
                    for (int i = 0; i < walletList.size(); i++) {

                        // Only wallets whose short name matches one of these literals are passed
                        // to the picker.
                        if (walletList.get(i).getCoinShortName().equals("")) {
                            isPublicWallets.add(walletList.get(i));
                        } else if (walletList.get(i).getCoinShortName().equals("")) {
                            isPublicWallets.add(walletList.get(i));
                        } else if (walletList.get(i).getCoinShortName().equals("PAPA")) {
                            isPublicWallets.add(walletList.get(i));
                        }

                    }
                    intent.putExtra("mCoinWallet", (Serializable) isPublicWallets);
                    LogUtils.logPost("post===" + chainWallet.toString());
                    startActivityForResult(intent, 666);
                }
                break;
            case R.id.tv_all_money:
                // Setting the amount text below also fires its watchers; the value and
                // received-amount labels are set again here directly because the watcher skips
                // them when the label value exceeds coinPrice.
                String number = tv_number_length.getText().toString().trim();
                double number1 = Double.parseDouble(number);
                et_top_number.setText(NumberFormatUtils.trimTrailingZeros(AppHelper.formatString(number, 6)));
                tv_price.setText("" + NumberFormatUtils.trimTrailingZeros(AppHelper.formatDouble(cnyPrice * number1, 6)) + "");
                updateShijiVisibility(number, fee);
                break;


        }
    }

    /**
     * A result code of -1 is Activity.RESULT_OK. Request 666 is the currency picker, 161 the QR
     * scanner and 162 an address pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 666 && resultCode == -1) {
            coinName = data.getExtras().getString("coinName");

            if (coinName.equals("")) {
                type_bizhong.setText("");
            } else
                type_bizhong.setText(coinName);
            // If priceCny cannot be parsed, coinUrl and coinPrice are already set and cnyPrice
            // keeps its old value; the error is only logged.
            try {
                coinUrl = data.getExtras().getString("url");
                coinPrice = data.getExtras().getDouble("price");
                cnyPrice = parsePrice(data.getExtras().getString("priceCny"));

            } catch (NumberFormatException ex) {
                Logger.d(ex);
            }
            loadCoinDetail();
            updateOtherCoinViews();
            updateTabVisibility(tabIndex);
            userWalletCoinId = data.getExtras().getString("userWalletCoinId");
            // After a pick, the balance label shows coinPrice, which is also the limit used by
            // submit.
            tv_number_length.setText(NumberFormatUtils.trimTrailingZeros(AppHelper.formatDouble(coinPrice, 6)));
            Glide.with(SmallMoneyTXActivity.this).load(coinUrl).error(R.mipmap.ic_launcher_round).into(btcIcon);
            // Clearing the amount fires the watchers, so the labels and the submit button reset
            // for the new coin.
            et_top_number.setText("");
        } else if (requestCode == 161 && resultCode == -1) {
            if (data != null) {
                String contents = data.getStringExtra("codedContent");
                fillFromQrCode(contents);
            }
        } else if (requestCode == 162 && resultCode == -1 && data != null && !TextUtils.isEmpty(data.getStringExtra("address"))) {
            mAddressEdt.setText(data.getStringExtra("address").trim());
        }
    }

    /**
     * Null or empty text gives 0.0; any other text goes to Double.parseDouble, which throws
     * NumberFormatException when it is not numeric.
     */
    private double parsePrice(String value) {
        if (value != null && !value.isEmpty()) {
            return Double.parseDouble(value);
        }
        return 0.0;

    }

    /**
     * Reached after a transfer succeeds: stores the send time that the submit cooldown reads,
     * posts BooleanEvent(true) on the default EventBus, then dismisses the code dialog and closes
     * the screen.
     */
    @Override
    public void showFeeEmpty() {
        showToast(getResources().getString(R.string.daobaozhong));
        AppConfig.getPrefs().putLong("sp_last_withdraw_time", System.currentTimeMillis());
        EventBus.getDefault().post(new BooleanEvent(true));
        loadingDialog.dismiss();
        finish();
    }

    /**
     * Asks the presenter for the wallet list of the current coinName; it runs again after every
     * coin pick.
     */
    private void loadCoinDetail() {
        presenter.loadWalletList(coinName);
    }

    /**
     * Keeps the fee rule so that later amount edits can recompute with it.
     */
    @Override
    public void showTxFee(TxFee fee) {
        this.txFee = fee;
        updateFee();
    }

    /**
     * Calls presenter.checkWalletFee with the current wallet id from UserHelper.
     */
    private void loadUserWallets() {
        presenter.checkWalletFee(UserHelper.getWalletId());
    }

    /**
     * A null or empty reply is ignored, so the list passed in the intent stays. Otherwise the
     * contents are replaced in place, keeping the same list object.
     */
    @Override
    public void showWalletList(List<Wallet> chainCoinList) {
        if (chainCoinList == null || chainCoinList.isEmpty()) {
            return;
        }

        walletList.clear();
        walletList.addAll(chainCoinList);
    }

    /**
     * A fixedAmount rule copies its value as the fee. Any other rule multiplies the amount by the
     * rate, so an amount of 500 at 0.001 gives 0.5. With no amount and a rate rule, fee keeps its
     * earlier value.
     */
    private void updateFee() {
        if (txFee == null) {
            return;
        }
        String amount = et_top_number.getText().toString().trim();
        if ("fixedAmount".equalsIgnoreCase(txFee.getType())) {
            fee = txFee.getValue();
        } else if (!TextUtils.isEmpty(amount)) {
            fee = NumberFormatUtils.trimTrailingZeros(AppHelper.formatDouble(Double.parseDouble(amount) * txFee.getValueDouble(), 6));
        }
        tvKaungfei.setText(getResources().getString(R.string.shouxufei) + " " + fee + coinName);
    }

    /**
     * Coins in otherCoins show the tag block and hide the explanation texts; all other coins do
     * the opposite.
     */
    private void updateOtherCoinViews() {
        if (ArrayUtils.contains2(otherCoins, coinName)) {
            mOther3CoinView.setVisibility(View.VISIBLE);
            mTvexplain.setVisibility(View.GONE);
            mTvcontent.setVisibility(View.GONE);


        } else {
            mOther3CoinView.setVisibility(View.GONE);
            mTvexplain.setVisibility(View.VISIBLE);
            mTvcontent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On tab 0, when coinName is in otherCoins or equals the literal compared in the second
     * branch, only the ll_open block shows and both destination rows hide. Every other case shows
     * both destination rows.
     */
    private void updateTabVisibility(int tabIndex) {
        if (ArrayUtils.contains2(otherCoins, coinName) && tabIndex == 0) {
            mLlopen.setVisibility(View.VISIBLE);

            mTv_toexternal.setVisibility(View.GONE);
            mTvtochian.setVisibility(View.GONE);
        } else if ("".equalsIgnoreCase(coinName) && tabIndex == 0) {
            mLlopen.setVisibility(View.VISIBLE);
            mTv_toexternal.setVisibility(View.GONE);
            mTvtochian.setVisibility(View.GONE);
        } else {
            mLlopen.setVisibility(View.GONE);
            mTv_toexternal.setVisibility(View.VISIBLE);
            mTvtochian.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only a true result gives feedback; false is silent.
     */
    @Override
    public void onResult(boolean result) {
        if (result) {
            showToast(getString(R.string.show101));
        }
    }

    // Woven entry point: the permission aspect runs the scan only after the permissions are granted
    @PermissionRequest({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void openScanWithPermission() {
        // Builds a runtime join point for this call, wraps it in the closure the aspect can
        // proceed with, and passes it to PermissionManager with the method's PermissionRequest.
        // Any throwable is rethrown unchanged through rethrow, so checked exceptions pass without
        // being declared.
        try {
            JoinPoint methodJoinPoint = Factory.makeJP(SmallMoneyTXActivity.joinPoint, this, this);
            PermissionManager permissionManager = PermissionManager.aspectOf();
            Object[] closureArgs = {this, methodJoinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new SmallMoneyTXActivityClosure(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = SmallMoneyTXActivity.permissionAnnotation;
            if (annotation == null) {
                annotation = SmallMoneyTXActivity.class.getDeclaredMethod("openScanWithPermission")
                        .getAnnotation(PermissionRequest.class);
                SmallMoneyTXActivity.permissionAnnotation = annotation;
            }
            permissionManager.checkPermission(proceedingJoinPoint, (PermissionRequest) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Target the aspect proceeds to: opens the scanner with no bottom layout, with beep,
     * vibration, full-screen scanning and barcode decoding. The result comes back under request
     * 161.
     */
    static final void openCaptureActivity(SmallMoneyTXActivity smallMoneyTXActivity, org.aspectj.lang.JoinPoint joinPoint) {
        Intent intent = new Intent(smallMoneyTXActivity, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setShowbottomLayout(false);
        config.setPlayBeep(true);
        config.setShake(true);
        config.setFullScreenScan(true);
        config.setDecodeBarCode(true);
        intent.putExtra("zxingConfig", config);
        smallMoneyTXActivity.startActivityForResult(intent, 161);
    }

    /**
     * The scanned text is parsed as query parameters, and each of address, amount and label is
     * copied only when present and non-empty. Setting the amount fires its watchers, so the fee
     * and labels update as if it were typed.
     */
    private void fillFromQrCode(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        Map<String, String> params = QrCodeHelper.parseQuery(data);
        if (!TextUtils.isEmpty(params.get("address"))) {
            mAddressEdt.setText(params.get("address"));
        }
        if (!TextUtils.isEmpty(params.get("amount"))) {
            et_top_number.setText(params.get("amount"));
        }
        if (!TextUtils.isEmpty(params.get("label"))) {
            mTagEdt.setText(params.get("label"));
        }
    }

    /**
     * Amount "10" with fee "0.5" gives 9.5; an empty fee gives 10. The amount must be numeric or
     * Double.parseDouble throws.
     */
    private double subtractAmounts(String amount, String fee) {
        double a = Double.parseDouble(amount);
        // the fee stays empty until it has been loaded
        double b = parsePrice(fee);
        return a - b;
    }

    /**
     * Amount 0.3 against fee 0.5 gives -0.2, so the received-amount text hides. Equal values give
     * 0 and keep it shown.
     */
    private void updateShijiVisibility(String amount, String fee) {

        if (subtractAmounts(amount, fee) < 0) {
            mTvshiji.setVisibility(View.GONE);
        } else {
            mTvshiji.setVisibility(View.VISIBLE);
        }


    }

    /**
     * isDadd is true while the address field itself is not GONE. Then only the amount is required,
     * plus the tag for coins in otherCoins. When it is GONE, the address is also required. Text is
     * checked only for being empty, so spaces pass here.
     */
    public boolean isInputValid() {

        boolean isDadd = mAddressEdt.getVisibility() != View.GONE;
        if (ArrayUtils.contains2(otherCoins, coinName)) {
            if (isDadd) {
                if (mTagEdt.getText() == null || mTagEdt.getText().toString().equals("")
                ) {
                    return false;
                }
                if (et_top_number.getText() == null || et_top_number.getText().toString().equals("")) {
                    return false;
                }
            } else {
                if (mTagEdt.getText() == null || mTagEdt.getText().toString().equals("")
                ) {
                    return false;
                }
                if (mAddressEdt.getText() == null || mAddressEdt.getText().toString().equals("")) {
                    return false;
                }
                if (et_top_number.getText() == null || et_top_number.getText().toString().equals("")) {
                    return false;
                }
            }
        } else {

            if (isDadd) {
                if (
                        et_top_number.getText() == null || et_top_number.getText().toString().equals("")
                ) {
                    return false;
                }
            } else {
                if (mAddressEdt.getText() == null || mAddressEdt.getText().toString().equals("")
                ) {
                    return false;
                }
                if (et_top_number.getText() == null || et_top_number.getText().toString().equals("")) {
                    return false;
                }
            }

        }
        return true;
    }


    /**
     * Attached to all three fields; the enabled state always follows isInputValid, while the
     * background drawable is set the same way in both branches.
     */
    public class SubmitButtonWatcher extends SimpleTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            if (isInputValid()) {
                mBtnSub.setBackground(getResources().getDrawable(R.drawable.bg_black_white_angle_20dp));
                mBtnSub.setEnabled(true);
            } else {
                mBtnSub.setBackground(getResources().getDrawable(R.drawable.bg_black_white_angle_20dp));
                mBtnSub.setEnabled(false);
            }
        }
    }

    /**
     * INVISIBLE instead of GONE keeps the icon's space, so the field does not shift as text
     * appears or clears.
     */
    private void setClearTopNumberVisible(boolean v) {

        if (v) {
            mIvcleartopnumber.setVisibility(View.VISIBLE);
        } else {
            mIvcleartopnumber.setVisibility(View.INVISIBLE);
        }
    }

    private void setClearTagVisible(boolean v) {

        if (v) {
            mivcleartag.setVisibility(View.VISIBLE);
        } else {
            mivcleartag.setVisibility(View.INVISIBLE);
        }
    }

    private void setClearAddressVisible(boolean v) {

        if (v) {
            mIvclearaddress.setVisibility(View.VISIBLE);
        } else {
            mIvclearaddress.setVisibility(View.INVISIBLE);
        }
    }

    // Static join point of the permission-checked scan method
    private static void initJoinPoints() {
        // Runs once from the static initializer, so joinPoint exists before any call to
        // openScanWithPermission.
        Factory factory = new Factory("SmallMoneyTXActivity.java", SmallMoneyTXActivity.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "", "mb.tianxundai.com.toptoken.android.activity.centerwallet.SmallMoneyTXActivity", "", "", "", "void"), 618);
    }

    /**
     * Clearing the amount fires its watcher, and updateFee then keeps the old fee for a rate rule;
     * resetting fee and calling updateFee again gives an empty fee for a rate rule, or the fixed
     * value again for a fixedAmount rule.
     */
    private void setupClearButtons() {
        CommonUtils.setThrottledClickListener(mIvcleartopnumber, view -> {
            et_top_number.setText("");
            fee = "";
            updateFee();
        });

        CommonUtils.setThrottledClickListener(mIvclearaddress, view -> mAddressEdt.setText(""));
        CommonUtils.setThrottledClickListener(mivcleartag, view -> mTagEdt.setText(""));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as it is. The declared
        // return type lets callers write "throw rethrow(t)" so the compiler sees the method end.
        throw (T) thrown;
    }

}
