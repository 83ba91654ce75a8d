/*
 * Runs a coin-exchange screen: the user picks a left coin from the loaded wallets and a right coin
 * from the pairs allowed for it, types an amount on either side, and submits with a payment
 * password after a confirmation dialog. Wallet data comes from the presenter's setWalletManage
 * call and arrives in showWalletList, which fills wallets and coins, finds the TOP wallet and the
 * launch coin, and builds pairWallets from the coins table. The pickers, text watchers and submit
 * handler share index, price, rate and fee fields, so the left side must be chosen before the
 * right. A successful exchange reaches onWalletManageLoaded, which clears the inputs, reloads with
 * force set and posts two EventBus events.
 */
package mb.tianxundai.com.toptoken.android.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.listener.SimpleTextWatcher;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.CenterExchangeRate;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.BooleanEvent;
import mb.tianxundai.com.toptoken.android.event.MessageEvent;
import mb.tianxundai.com.toptoken.android.helper.TextLimitHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.WalletManageContract;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.android.mvp.presenter.CoinListPresenter;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.view.ConfirmExchangeDialog;

import org.greenrobot.eventbus.EventBus;

public class ExchangeActivity extends BaseTopActivity<WalletManageContract.WalletManagePresenter> implements WalletManageContract.WalletManageView {
    @Override
    protected MvpContract.Presenter createPresenter() {
        // Delegates to newPresenter, so the presenter type can be changed by overriding that one
        // method.
        return newPresenter();
    }

    @BindView(R.id.et_left)
    EditText et_left;
    @BindView(R.id.et_right)
    EditText et_right;
    @BindView(R.id.et_pass)
    EditText et_pass;
    //当前空余余额
    @BindView(R.id.zichan_top)
    TextView zichan_top;
    //交换按钮
    @BindView(R.id.tv_duihuananniu)
    TextView tv_duihuananniu;
    //交换汇率
    @BindView(R.id.tv_huilv)
    TextView tv_huilv;

    @BindView(R.id.tv_fee)
    TextView tv_fee;

    @BindView(R.id.tv_maxKedui)
    TextView tv_maxKedui;
    //交换左侧
    @BindView(R.id.tv_left)
    TextView tv_left;
    //交换右侧
    @BindView(R.id.tv_right)
    TextView tv_right;
    //交换余额左侧
    @BindView(R.id.tv_yue_left)
    TextView tv_yue_left;
    //交换余额右侧
    @BindView(R.id.tv_yue_right)
    TextView tv_yue_right;
    //左侧折合法币
    @BindView(R.id.tv_left_rmb)
    TextView tv_left_rmb;
    //右侧折合法币
    @BindView(R.id.tv_right_rmb)
    TextView tv_right_rmb;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * Every wallet coin from the last showWalletList, in the order received; leftIndex,
     * balanceIndex and the left picker's option positions all index into this list.
     */
    private List<Wallet> wallets = new ArrayList<>();
    /**
     * Wallets the current left coin may be exchanged into; rebuilt by showWalletList and by the
     * left picker, and rightIndex and the right picker's option positions index into it.
     */
    private List<Wallet> pairWallets = new ArrayList<>();
    /**
     * Pair table: each entry names a coin and lists the short names it may be exchanged into; only
     * read when pairWallets is rebuilt.
     */
    private List<Wallet.Coin> coins = new ArrayList<>();
    /**
     * userWalletCoinId of the left wallet, as text; empty means no left side, which blocks the
     * right picker, the order screen and submission.
     */
    private String leftWalletId = "";
    /**
     * Coin id of the left coin, as text; when non-empty, showWalletList parses it with
     * Long.parseLong to find the left wallet.
     */
    private String coinId = "";
    private String shortName = "";
    /**
     * When false the left coin stays the one passed at launch, because onDuichuClick opens the
     * left picker only in select mode.
     */
    private boolean selectMode = false;
    /**
     * -1 means no left wallet matched yet; set by showWalletList or the left picker, and read at
     * submit to look up the maximum exchange.
     */
    private int leftIndex = -1;
    /**
     * -1 means no right coin picked; the left picker resets it, and the balance refresh and fee
     * lookups skip their work while it is -1.
     */
    private int rightIndex = -1;
    /**
     * Set only by the left picker; lets showWalletList and onWalletManageLoaded refresh the left
     * balance after a reload.
     */
    private int balanceIndex = -1;
    /**
     * Zero until showWalletList finds a TOP wallet; a positive value is what lets the pair coin's
     * fee replace feeRate.
     */
    double topUsdPrice = 0;  //top当前价格
    double topPrice = 0;//top余额
    /**
     * CNY unit prices are used for the rate whatever display currency is chosen; rightCnyPrice 0
     * means no usable right coin, and the watchers then blank the other field instead of
     * converting.
     */
    double leftCnyPrice = 0;//交换左侧人民币单价
    double rightCnyPrice = 0;//交换右侧人民币单价
    private String rightWalletId = "";
    /**
     * feeRate times 100 for the label, e.g. 0.003 becomes 0.30 shown as a percentage.
     */
    private double feePercent = 0;
    /**
     * Built at submit as amount × feeRate via toPlainStringScale6 and passed to the presenter with
     * the exchange request.
     */
    private String feeAmount = "";  //手续费数字
    /**
     * Fee as a fraction; starts as the left coin's fee and is replaced by the pair coin's fee once
     * a right coin is picked and a TOP price is known.
     */
    private double feeRate;   //手续费率
    /**
     * Right units per left unit, as text; only the right picker assigns it, and the watchers parse
     * it only while rightCnyPrice is nonzero.
     */
    private String exchangeRate;  //交换的汇率

    public static void start(Activity context, String leftWalletId, String coinId, String shortName, boolean selectMode) {
        // The extra keys here must match those read back in isValidArguments.
        Intent intent = new Intent(context, ExchangeActivity.class);
        intent.putExtra("userWalletCoinId", leftWalletId);
        intent.putExtra("coinId", coinId);
        intent.putExtra("shortName", shortName);
        intent.putExtra("isSelect", selectMode);
        context.startActivity(intent);
    }

    @Override
    protected boolean isValidArguments(Bundle bundle) {
        if (bundle != null) {
            // Missing keys fall back to empty strings and false, which leave the screen with no
            // left coin.
            leftWalletId = bundle.getString("userWalletCoinId", "");
            coinId = bundle.getString("coinId", "");
            shortName = bundle.getString("shortName", "");
            selectMode = bundle.getBoolean("isSelect", false);
        }
        // Acceptance of the arguments is left to the base class; this override only copies them
        // into fields.
        return super.isValidArguments(bundle);
    }

    @Override
    protected void preInit() {
        super.preInit();
        // ADJUST_PAN shifts the window so the focused field stays visible above the keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initView() {
        super.initView();
        // Placeholder converted-value text in the chosen display currency; a currency outside
        // these eight keeps the layout's own text.
        if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.CNY) {
            tv_left_rmb.setText("-- ≈ 0 CNY");
            tv_right_rmb.setText("-- ≈ 0 CNY");
        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.USD) {
            tv_left_rmb.setText("-- ≈ 0 USD");
            tv_right_rmb.setText("-- ≈ 0 USD");
        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.MYR) {
            tv_left_rmb.setText("-- ≈ 0 MYR");
            tv_right_rmb.setText("-- ≈ 0 MYR");
        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.HKD) {
            tv_left_rmb.setText("-- ≈ 0 HKD");
            tv_right_rmb.setText("-- ≈ 0 HKD");
        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.THB) {
            tv_left_rmb.setText("-- ≈ 0 THB");
            tv_right_rmb.setText("-- ≈ 0 THB");
        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.KRW) {
            tv_left_rmb.setText("-- ≈ 0 KRW");
            tv_right_rmb.setText("-- ≈ 0 KRW");
        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.GBP) {
            tv_left_rmb.setText("-- ≈ 0 GBP");
            tv_right_rmb.setText("-- ≈ 0 GBP");
        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.EUR) {
            tv_left_rmb.setText("-- ≈ 0 EUR");
            tv_right_rmb.setText("-- ≈ 0 EUR");
        }

        // Both pickers are built before any data exists; their options are supplied each time they
        // are shown.
        initLeftPicker();
        initRightPicker();
        TextLimitHelper.limitLength(et_left);

        // Typing on the left fills the right field with left × exchangeRate.
        et_left.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only user typing counts: et_right.setText below fires the right watcher, which
                // acts only while rightFocused is true, so clearing it here stops the two watchers
                // from feeding each other.
                if (leftFocused) {
                    rightFocused = false;
                    if (TextUtils.isEmpty(et_left.getText().toString().trim())) {
                        //如果输入值为空
                        et_right.setText("");
                    } else {
                        //兑换另一个币
                        if (rightCnyPrice == 0) {
                            et_right.setText("");
                        } else {
                            // Example: left 2 with exchangeRate "0.5" gives 1.0, formatted to 8
                            // decimals by toPlainStringScale8.
                            et_right.setText(NumberFormatUtils.toPlainStringScale8("" + (Double.parseDouble(et_left.getText().toString().trim()) * Double.parseDouble(exchangeRate))));

                        }
                        // With a right coin picked and a TOP price loaded, feeRate is re-read from
                        // the pair wallet so the fee computed at submit follows the right coin.
                        if (rightIndex != -1) {

                            if (topUsdPrice > 0) {
                                if (et_left.getText().toString().trim().equals("") || et_left.getText().toString().trim() == null) {   //输入值为空则是0.00%(TOP)
                                    tv_fee.setText(getResources().getString(R.string.shouxufei) + "0.00%(" + "TOP" + ")");
                                } else {
                                    if (pairWallets.size() > 0) {
                                        feeRate = pairWallets.get(rightIndex).getFeeDouble();// 得到对币的手续费率
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        TextLimitHelper.limitLength(et_right);

        // Inverse of the left watcher: typing on the right fills the left field with right ÷
        // exchangeRate.
        et_right.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (rightFocused) {
                    leftFocused = false;
                    if (TextUtils.isEmpty(et_right.getText().toString().trim())) {
                        //如果输入值为空
                        et_left.setText("");
                    } else {
                        if (rightCnyPrice == 0) {
                            et_left.setText("");
                        } else {
                            // ROUND_UP rounds away from zero at 8 decimals, e.g. right 1 with rate
                            // "3" gives 0.333333333… which becomes 0.33333334, so the left amount
                            // never comes out below the exact quotient.
                            BigDecimal bigDecimal = new BigDecimal(Double.parseDouble(et_right.getText().toString().trim()) / Double.parseDouble(exchangeRate)).setScale(8, BigDecimal.ROUND_UP);
                            et_left.setText(NumberFormatUtils.toPlainString2("" + bigDecimal));
                        }
                        // Same fee refresh as the left watcher, so feeRate follows the pair coin
                        // whichever side was typed.
                        if (rightIndex != -1) {

                            if (topUsdPrice > 0) {
                                if (et_left.getText().toString().trim().equals("") || et_left.getText().toString().trim() == null) {
                                    tv_fee.setText(getResources().getString(R.string.shouxufei) + "0.00%(" + "" + ")");
                                } else {
                                    if (pairWallets.size() > 0) {
                                        feeRate = pairWallets.get(rightIndex).getFeeDouble();// 得到对币的手续费率
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        // Focus flags track which field the user is in, which is how the watchers tell typing from
        // programmatic setText.
        et_left.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    leftFocused = true;
                } else {
                    leftFocused = false;
                }

            }
        });
        et_right.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rightFocused = true;
                } else {
                    rightFocused = false;
                }

            }
        });

        // Submit handler, attached through CommonUtils.setThrottledClickListener instead of a
        // plain click listener.
        CommonUtils.setThrottledClickListener(tv_duihuananniu, 3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //交换金额
                String amount = et_left.getText().toString().trim();
                String duishu = et_right.getText().toString().trim();
                String payPassword = et_pass.getText().toString().trim(); //支付密码
                // While AppConfig.isFlagN is false the button only shows a toast; no checks run
                // and nothing is sent.
                if (!AppConfig.isFlagN()) {
                    showToast(getResources().getString(R.string.qidai));
                } else {
                    // Checks run in order and the first failure toasts and returns: left chosen,
                    // right chosen, sides differ, amount entered, password entered.
                    if (leftWalletId == null || leftWalletId.equals("")) {
                        showToast(getResources().getString(R.string.left_xuan));
                        return;
                    }
                    if (rightWalletId == null || rightWalletId.equals("")) {
                        showToast(getResources().getString(R.string.right_xuan));
                        return;
                    }
                    if (leftWalletId.equals(rightWalletId)) {
                        showToast(getResources().getString(R.string.xiangtong_buneng));
                        return;
                    }
                    if (amount == null || amount.equals("")) {
                        showToast(getResources().getString(R.string.enter_left_jie));
                        return;
                    }
                    if (payPassword == null || payPassword.equals("")) {
                        showToast(getResources().getString(R.string.zhifu));
                        return;
                    }

                    // The balance compared is the text shown in tv_yue_left, so the limit is the
                    // balance as rounded to 6 decimals for display; the maximum comes from the
                    // left wallet at leftIndex, and getMaxExchange gives 0 when that wallet has no
                    // top coin.
                    if (Double.parseDouble(amount) > Double.parseDouble(tv_yue_left.getText().toString().trim())) {    //与余额比较
                        showToast(getResources().getString(R.string.yuebuzu));
                        return;
                    } else if (Double.parseDouble(amount) > getMaxExchange(wallets.get(leftIndex))) {   //与最大可兑比较
                        showToast(getResources().getString(R.string.zuida));
                        return;
                    } else if (Double.parseDouble(amount) < 0) {
                        showToast(getResources().getString(R.string.output_true_num));
                        return;
                    } else {
                        // Each branch computes amount × feeRate, so the fee depends only on
                        // feeRate at this moment, e.g. 100 × 0.003 = 0.3.
                        String coinTopType = tv_right.getText().toString().trim();
                        if (coinTopType.equals("TOP")) {   //兑换成top，刚好乘
                            if (tv_left.getText().toString().trim().equals("TOP")) {
                                feeAmount = NumberFormatUtils.toPlainStringScale6("" + (Double.parseDouble(amount) * feeRate));
                            } else {
                                feeAmount = NumberFormatUtils.toPlainStringScale6("" + (Double.parseDouble(amount) * feeRate));
                            }
                        } else {    //兑换成其他币
                            feeAmount = NumberFormatUtils.toPlainStringScale6("" + (Double.parseDouble(amount) * feeRate));

                        }

                        // The dialog shows both amounts, the fee label and both coin names; the
                        // request is sent only from onConfirm.
                        ConfirmExchangeDialog confirmExchangeDialog = new ConfirmExchangeDialog(ExchangeActivity.this, amount, duishu, tv_fee.getText().toString(), tv_left.getText().toString().trim(), tv_right.getText().toString().trim(), new ConfirmExchangeDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // amount, duishu and payPassword were read when the button was
                                // tapped, so edits made while the dialog is open are not sent.
                                presenter.createWalletManage(leftWalletId, rightWalletId, amount, duishu, feeAmount, payPassword);

                            }
                        });
                        confirmExchangeDialog.show();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Routes title bar clicks to this activity, so the right action reaches onRightClick.
        mTitleBar.setOnTitleBarListener(this);
        // First load is not forced; onWalletManageLoaded later reloads with force set.
        loadWallets(false);
    }

    @Override
    public void onRightClick(View v) {
        // The order list is keyed by the left wallet, so it cannot open before one is chosen.
        if (TextUtils.isEmpty(leftWalletId)) {
            showToast(getResources().getString(R.string.left_xuan));
            return;
        }
        ExchangeOrderActivity.start(ExchangeActivity.this, leftWalletId);
    }

    private void loadWallets(boolean isForce) {
        // Wallet id comes from UserHelper; isForce is passed straight to the presenter, which
        // answers through showWalletList.
        presenter.setWalletManage(UserHelper.getWalletId(), isForce);

    }

    @Override
    public void showWalletList(List<Wallet> wallets, List<Wallet.Coin> coins, boolean isForce) {
        // A null list leaves all previous data and views untouched.
        if (wallets == null || coins == null) return;

        // The contents are copied into this activity's own lists, so the pickers and index fields
        // keep pointing at these instances.
        this.wallets.clear();
        this.coins.clear();
        this.wallets.addAll(wallets);
        this.coins.addAll(coins);

        // One pass finds the TOP wallet, the left wallet and the pair list; when several wallets
        // match a rule, the last match wins for the label fields.
        for (int i = 0; i < this.wallets.size(); i++) {
            // The TOP wallet is found by its top coin's short name; its USD price feeds
            // topUsdPrice and its balance fills the header line.
            if ("TOP".equals(getTopCoinShortName(this.wallets.get(i)))) {
                topUsdPrice = this.wallets.get(i).getCurrentUsdDouble();
                topPrice = this.wallets.get(i).getPriceDouble();
                zichan_top.setText("TOP" + getResources().getString(R.string.zichan_lia) + ":" + AppHelper.formatDouble(this.wallets.get(i).getPriceDouble(), 6) + "TOP");
            }

            // The left wallet is matched by coin id; getTopCoinId returns -1 for a wallet without
            // a top coin, so such wallets never match a real id.
            if (!TextUtils.isEmpty(coinId) && getTopCoinId(this.wallets.get(i)) == Long.parseLong(coinId)) {
                tv_left.setText(getTopCoinShortName(this.wallets.get(i)));
                //把手续费赋值
                feePercent = (this.wallets.get(i).getFeeDouble()) * 100;
                feeRate = this.wallets.get(i).getFeeDouble();
                // For PAP the fee is labelled in USDT; for every other coin it uses the coin's own
                // short name.
                if (getTopCoinShortName(this.wallets.get(i)).equals("PAP")) {
                    tv_fee.setText(getResources().getString(R.string.shouxufei) + AppHelper.formatDouble(feePercent, 2) + "%(USDT)");
                } else {
                    tv_fee.setText(getResources().getString(R.string.shouxufei) + AppHelper.formatDouble(feePercent, 2) + "%(" + getTopCoinShortName(this.wallets.get(i)) + ")");
                }

                // The minimum label here uses 6 decimals, while the left picker formats it with 2.
                tv_maxKedui.setText(getResources().getString(R.string.minkedui) + AppHelper.formatDouble(getMinExchange(this.wallets.get(i)), 6) + tv_left.getText().toString().trim());
                tv_yue_left.setText("" + AppHelper.formatDouble(this.wallets.get(i).getPriceDouble(), 6));  //set余额
                if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.CNY) {
                    tv_left_rmb.setText(this.wallets.get(i).getCoinShortName() + " ≈ " + AppHelper.formatDouble(this.wallets.get(i).getCurrentCnyDouble(), 6) + "CNY");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.USD) {
                    tv_left_rmb.setText(this.wallets.get(i).getCoinShortName() + " ≈ " + AppHelper.formatDouble(this.wallets.get(i).getCurrentUsdDouble(), 6) + "USD");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.EUR) {
                    tv_left_rmb.setText(this.wallets.get(i).getCoinShortName() + " ≈ " + AppHelper.formatDouble(this.wallets.get(i).getCurrentEurDouble(), 6) + "EUR");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.GBP) {
                    tv_left_rmb.setText(this.wallets.get(i).getCoinShortName() + " ≈ " + AppHelper.formatDouble(this.wallets.get(i).getCurrentGbpDouble(), 6) + "GBP");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.KRW) {
                    tv_left_rmb.setText(this.wallets.get(i).getCoinShortName() + " ≈ " + AppHelper.formatDouble(this.wallets.get(i).getCurrentKrwDouble(), 6) + "KRW");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.THB) {
                    tv_left_rmb.setText(this.wallets.get(i).getCoinShortName() + " ≈ " + AppHelper.formatDouble(this.wallets.get(i).getCurrentThbDouble(), 6) + "THB");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.MYR) {
                    tv_left_rmb.setText(this.wallets.get(i).getCoinShortName() + " ≈ " + AppHelper.formatDouble(this.wallets.get(i).getCurrentMyrDouble(), 6) + "MYR");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.HKD) {
                    tv_left_rmb.setText(this.wallets.get(i).getCoinShortName() + " ≈ " + AppHelper.formatDouble(this.wallets.get(i).getCurrentHkdDouble(), 6) + "HKD");
                }

                // leftCnyPrice stays in CNY whatever the display currency, because the rate is
                // always a ratio of CNY prices.
                leftCnyPrice = this.wallets.get(i).getCurrentCnyDouble();
                leftIndex = i;
            }
            // Builds pairWallets for the wallet whose userWalletCoinId equals leftWalletId: find
            // the coins entry named like the left coin, then for each allowed name in order add
            // every wallet with that short name. Example: left TOP, entry TOP → [USDT, ETH],
            // wallets [ETH, TOP, USDT] gives [USDT, ETH]. If no wallet matches, the old list is
            // kept.
            if (!TextUtils.isEmpty(leftWalletId) && this.wallets.get(i).getUserWalletCoinId() == Long.parseLong(leftWalletId)) {//遍历所有的币种 用来判断限定对币
                pairWallets.clear();
                for (int j = 0; j < this.coins.size(); j++) {

                    if (getTopCoinShortName(this.wallets.get(i)).equals(this.coins.get(j).getCoinName())) {
                        for (int k = 0; k < this.coins.get(j).getCoinList().size(); k++) {

                            for (int l = 0; l < this.wallets.size(); l++) {
                                //限定范围
                                if (getTopCoinShortName(this.wallets.get(l)).equals(this.coins.get(j).getCoinList().get(k))) {
                                    pairWallets.add(this.wallets.get(l));
                                }

                            }
                        }
                        // Only the first coins entry with a matching name is used.
                        break;

                    }

                }
            }
        }
        // After a reload the saved indices are applied to the new lists, which assumes the server
        // returns wallets and pairs in the same order as before.
        if (balanceIndex != -1) {
            tv_yue_left.setText(AppHelper.formatDouble(this.wallets.get(balanceIndex).getPriceDouble(), 6));  //set余额
        }
        if (rightIndex != -1) {
            tv_yue_right.setText(AppHelper.formatDouble(this.pairWallets.get(rightIndex).getPriceDouble(), 6));
        }
    }


    @Override
    public void onWalletManageLoaded() {
        // Exchange succeeded: clear all three inputs so the same amount and password are not
        // resubmitted.
        showToast(getResources().getString(R.string.show112));

        et_left.setText("");
        et_right.setText("");
        et_pass.setText("");
        //刷新余额
        if (balanceIndex != -1) {
            // These balances come from the lists loaded before the exchange; the forced
            // loadWallets call below updates them again through showWalletList.
            tv_yue_left.setText(AppHelper.formatDouble(this.wallets.get(balanceIndex).getPriceDouble(), 6));  //set余额
            if (pairWallets.size() > 0) {
                tv_yue_right.setText(AppHelper.formatDouble(this.pairWallets.get(rightIndex).getPriceDouble(), 6));
            }
        }
        //刷新钱包列表余额
        loadWallets(true);

        // shortName is the launch extra, which the pickers never change.
        EventBus.getDefault().post(new MessageEvent(shortName));
        EventBus.getDefault().post(new BooleanEvent(true));
    }

    protected WalletManageContract.WalletManagePresenter newPresenter() {
        return new CoinListPresenter(this);
    }

    private String getTopCoinShortName(Wallet wallet) {
        // Each helper tolerates a null wallet or top coin, returning "" for the name, 0 for limits
        // and -1 for the id.
        return wallet != null && wallet.getTopCoin() != null ? wallet.getTopCoin().getShortName() : "";
    }

    private double getMaxExchange(Wallet wallet) {
        return wallet != null && wallet.getTopCoin() != null ? wallet.getTopCoin().getMaxExchangeDouble() : 0;
    }

    private double getMinExchange(Wallet wallet) {
        return wallet != null && wallet.getTopCoin() != null ? wallet.getTopCoin().getMinExchangeDouble() : 0;
    }

    private long getTopCoinId(Wallet wallet) {
        return wallet != null && wallet.getTopCoin() != null ? wallet.getTopCoin().getCoinId() : -1;
    }

    @OnClick(R.id.tv_duichu)
    public void onDuichuClick(View v) {
        //选择左侧
        if (selectMode) {
            showLeftPicker();
        }
    }

    @OnClick(R.id.tv_duiru)
    public void onDuiruClick(View v) {
        //选择右侧，必须先选择左侧的之后，才能选择右侧一块
        if (!leftWalletId.equals("")) {
            showRightPicker();
        } else {
            showToast(getResources().getString(R.string.left_xuan));

        }

    }

    /**
     * Kept in sync by the focus listeners; read by the two text watchers.
     */
    private boolean leftFocused;
    private boolean rightFocused;
    private OptionsPickerView leftPicker;
    private OptionsPickerView rightPicker;

    public void initLeftPicker() {

        String cancelString = getResources().getString(R.string.quxiao);
        String confirmString = getResources().getString(R.string.detemine);
        // option1 is a position in wallets, because showLeftPicker lists wallets in that order.
        leftPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                //重置右侧显示
                tv_right.setText("--");
                // Choosing a left coin clears the whole right side and all inputs, because the old
                // pair may not be valid for the new coin.
                rightCnyPrice = 0;
                rightIndex = -1;
                if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.CNY) {
                    tv_right_rmb.setText("-- ≈ 0 CNY");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.USD) {
                    tv_right_rmb.setText("-- ≈ 0 USD");

                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.EUR) {
                    tv_right_rmb.setText("-- ≈ 0 EUR");

                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.GBP) {
                    tv_right_rmb.setText("-- ≈ 0 GBP");

                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.KRW) {
                    tv_right_rmb.setText("-- ≈ 0 KRW");

                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.THB) {
                    tv_right_rmb.setText("-- ≈ 0 THB");

                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.HKD) {
                    tv_right_rmb.setText("-- ≈ 0 HKD");

                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.MYR) {
                    tv_right_rmb.setText("-- ≈ 0 MYR");

                }

                rightWalletId = "";
                tv_huilv.setText("1" + tv_left.getText().toString().trim() + " ≈ 0--");
                tv_fee.setText(getResources().getString(R.string.shouxufei) + "0.00%(" + "TOP" + ")");
                tv_yue_right.setText("0");
                et_left.setText("");
                et_right.setText("");
                et_pass.setText("");
                // Same pair-building as in showWalletList, keyed by the picked wallet's short
                // name.
                pairWallets.clear();
                for (int j = 0; j < coins.size(); j++) {
                    if (getTopCoinShortName(wallets.get(option1)).equals(coins.get(j).getCoinName())) {
                        for (int k = 0; k < coins.get(j).getCoinList().size(); k++) {

                            for (int l = 0; l < wallets.size(); l++) {
                                //限定范围
                                if (getTopCoinShortName(wallets.get(l)).equals(coins.get(j).getCoinList().get(k))) {
                                    pairWallets.add(wallets.get(l));
                                }

                            }
                        }
                        break;
                    }
                }

                // balanceIndex is set only here, so reload refreshes of the left balance apply
                // only after a manual pick.
                balanceIndex = option1;
                leftIndex = option1;
                leftCnyPrice = wallets.get(option1).getCurrentCnyDouble();

                String leftCoinName = getTopCoinShortName(wallets.get(option1));
                //把手续费赋值
                feePercent = (wallets.get(option1).getFeeDouble()) * 100;
                if (leftCoinName.equals("PAP")) {
                    tv_fee.setText(getResources().getString(R.string.shouxufei) + String.format("%.2f", feePercent) + "%(" + "USDT" + ")");
                } else {
                    tv_fee.setText(getResources().getString(R.string.shouxufei) + String.format("%.2f", feePercent) + "%(" + leftCoinName + ")");
                }
                // feeRate starts as the left coin's fee until a right coin is picked.
                feeRate = wallets.get(option1).getFeeDouble();
                tv_left.setText(leftCoinName);
                tv_yue_left.setText(AppHelper.formatDouble(wallets.get(option1).getPriceDouble(), 6));
                tv_maxKedui.setText(getResources().getString(R.string.minkedui) + AppHelper.formatDouble(getMinExchange(wallets.get(option1)), 2) + leftCoinName);
                // leftWalletId and coinId are rewritten so later reloads and submits use the
                // picked wallet.
                leftWalletId = "" + wallets.get(option1).getUserWalletCoinId();
                coinId = "" + getTopCoinId(wallets.get(option1));


                // rightCnyPrice was set to 0 at the top of this handler, so the rate reads as
                // unknown here until a right coin is picked.
                if (rightCnyPrice == 0) {
                    tv_huilv.setText("1" + tv_left.getText().toString().trim() + " ≈ 0" + "--");
                } else {
                    tv_huilv.setText("1" + tv_left.getText().toString().trim() + " ≈ " + AppHelper.formatDouble(leftCnyPrice / rightCnyPrice, 6) + tv_right.getText().toString().trim());
                    exchangeRate = NumberFormatUtils.toPlainString2(String.format("%.8f", leftCnyPrice / rightCnyPrice));
                    if (et_left.getText().toString().trim() != null && !et_left.getText().toString().trim().equals("")) {
                        et_right.setText(NumberFormatUtils.toPlainStringScale8(""+(Double.parseDouble(et_left.getText().toString().trim()) * Double.parseDouble(exchangeRate))));
                    }
                }

                if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.CNY) {
                    tv_left_rmb.setText(wallets.get(option1).getCoinShortName() + " ≈ " + AppHelper.formatDouble(wallets.get(option1).getCurrentCnyDouble(), 6) + "CNY");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.USD) {
                    tv_left_rmb.setText(wallets.get(option1).getCoinShortName() + " ≈ " + AppHelper.formatDouble(wallets.get(option1).getCurrentUsdDouble(), 6) + "USD");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.HKD) {
                    tv_left_rmb.setText(wallets.get(option1).getCoinShortName() + " ≈ " + AppHelper.formatDouble(wallets.get(option1).getCurrentHkdDouble(), 6) + "HKD");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.MYR) {
                    tv_left_rmb.setText(wallets.get(option1).getCoinShortName() + " ≈ " + AppHelper.formatDouble(wallets.get(option1).getCurrentMyrDouble(), 6) + "MYR");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.THB) {
                    tv_left_rmb.setText(wallets.get(option1).getCoinShortName() + " ≈ " + AppHelper.formatDouble(wallets.get(option1).getCurrentThbDouble(), 6) + "THB");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.KRW) {
                    tv_left_rmb.setText(wallets.get(option1).getCoinShortName() + " ≈ " + AppHelper.formatDouble(wallets.get(option1).getCurrentKrwDouble(), 6) + "KRW");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.EUR) {
                    tv_left_rmb.setText(wallets.get(option1).getCoinShortName() + " ≈ " + AppHelper.formatDouble(wallets.get(option1).getCurrentEurDouble(), 6) + "EUR");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.GBP) {
                    tv_left_rmb.setText(wallets.get(option1).getCoinShortName() + " ≈ " + AppHelper.formatDouble(wallets.get(option1).getCurrentGbpDouble(), 6) + "GBP");
                }

            }
        }).setTitleColor(0xff000000).setSubmitColor(getResources().getColor(R.color.homeSetting)).setTitleSize(20).setOutSideCancelable(false).
                        setCancelColor(getResources().getColor(R.color.black)).setTextColorCenter(getResources().getColor(R.color.black)).
                        setCancelText(cancelString).setSubmitText(confirmString).build();
    }

    /**
     * Options are the wallets' short names in list order, so a picked position maps straight back
     * to wallets.
     */
    private void showLeftPicker() {
        //选项list
        List<String> list = new ArrayList<>();
        for (int i = 0; i < wallets.size(); i++) {
            list.add(getTopCoinShortName(wallets.get(i)));
        }
        if (list.size() != 0) {
            leftPicker.setPicker(list);
            leftPicker.show();
        } else {
            // With no wallets yet, a load is started instead and the user must tap again once data
            // arrives.
            loadWallets(false);
        }
    }

    private void initRightPicker() {
        String cancelString = getResources().getString(R.string.quxiao);
        String confirmString = getResources().getString(R.string.detemine);
        rightPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is a position in pairWallets, matching the order showRightPicker
                // listed.
                rightIndex = options1;
                String name = getTopCoinShortName(pairWallets.get(options1));

                tv_right.setText(name);
                rightCnyPrice = pairWallets.get(options1).getCurrentCnyDouble();

                if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.CNY) {
                    tv_right_rmb.setText(name + " ≈ " + AppHelper.formatDouble(pairWallets.get(options1).getCurrentCnyDouble(), 6) + "CNY");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.USD) {
                    tv_right_rmb.setText(name + " ≈ " + AppHelper.formatDouble(pairWallets.get(options1).getCurrentUsdDouble(), 6) + "USD");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.EUR) {
                    tv_right_rmb.setText(name + " ≈ " + AppHelper.formatDouble(pairWallets.get(options1).getCurrentEurDouble(), 6) + "EUR");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.GBP) {
                    tv_right_rmb.setText(name + " ≈ " + AppHelper.formatDouble(pairWallets.get(options1).getCurrentGbpDouble(), 6) + "GBP");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.KRW) {
                    tv_right_rmb.setText(name + " ≈ " + AppHelper.formatDouble(pairWallets.get(options1).getCurrentKrwDouble(), 6) + "KRW");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.THB) {
                    tv_right_rmb.setText(name + " ≈ " + AppHelper.formatDouble(pairWallets.get(options1).getCurrentThbDouble(), 6) + "THB");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.MYR) {
                    tv_right_rmb.setText(name + " ≈ " + AppHelper.formatDouble(pairWallets.get(options1).getCurrentMyrDouble(), 6) + "MYR");
                } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.HKD) {
                    tv_right_rmb.setText(name + " ≈ " + AppHelper.formatDouble(pairWallets.get(options1).getCurrentHkdDouble(), 6) + "HKD");
                }
                // Rate is left CNY price ÷ right CNY price, e.g. 7.0 and 0.7 give 10, so 1 left
                // coin shows as 10 right coins.
                rightWalletId = "" + pairWallets.get(options1).getUserWalletCoinId();
                if (rightCnyPrice == 0) {
                    // With a zero right price the text shows no rate and exchangeRate keeps its
                    // previous value; the watchers will not use it while rightCnyPrice is 0.
                    tv_huilv.setText("1" + tv_left.getText().toString().trim() + " ≈ 00" + name);
                } else {
                    tv_huilv.setText("1" + tv_left.getText().toString().trim() + " ≈ " + AppHelper.formatDouble((leftCnyPrice / rightCnyPrice), 6) + name);
                    // This path keeps 6 decimals of the rate, or its full precision when 6 decimals
                    // would cut it to 0. The left picker path keeps 8
                    // decimals, so converted amounts can differ slightly depending on which side
                    // was picked last.
                    exchangeRate = AppHelper.formatDouble(leftCnyPrice / rightCnyPrice, 6);
                    if (Double.parseDouble(exchangeRate) == 0) {
                        exchangeRate = Double.toString(leftCnyPrice / rightCnyPrice);
                    }
                    // An amount already typed on the left is converted at once with the new rate.
                    if (et_left.getText().toString().trim() != null && !et_left.getText().toString().trim().equals("")) {
                        et_right.setText(NumberFormatUtils.toPlainStringScale8(""+(Double.parseDouble(et_left.getText().toString().trim()) * Double.parseDouble(exchangeRate))));
                    }
                }

                // The pair coin's fee replaces the left coin's fee only once a TOP wallet with a
                // positive USD price has been loaded. Otherwise feeRate keeps the left coin's fee.
                if (topUsdPrice > 0) {
                    feeRate = pairWallets.get(rightIndex).getFeeDouble();// 得到对币的手续费率
                }
                // Right balance is shown to 6 decimals from the picked pair wallet.
                tv_yue_right.setText("" + AppHelper.formatDouble(pairWallets.get(rightIndex).getPriceDouble(), 6));
            }
        }).setTitleColor(0xff000000).setSubmitColor(getResources().getColor(R.color.homeSetting)).setTitleSize(20).setOutSideCancelable(false).
                        setCancelColor(getResources().getColor(R.color.black)).setTextColorCenter(getResources().getColor(R.color.black)).
                        setCancelText(cancelString).setSubmitText(confirmString).build();
    }

    private void showRightPicker() {
        //选项list
        List<String> list = new ArrayList<>();
        // Options are pairWallets' short names in list order; an empty list means the left coin
        // has no exchangeable pair.
        for (int i = 0; i < pairWallets.size(); i++) {
            list.add(getTopCoinShortName(pairWallets.get(i)));
        }
        if (list.size() != 0) {
            rightPicker.setPicker(list);
            rightPicker.show();
        } else {
            showToast(getResources().getString(R.string.no_zc_dh));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    protected boolean isFullScreen() {
        // The base class is told to show this screen full screen.
        return true;
    }
}
