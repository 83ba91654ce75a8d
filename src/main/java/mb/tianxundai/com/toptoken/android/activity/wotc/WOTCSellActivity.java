/*
 * Runs a sell form for one offline order received through the intent: initData fills the price,
 * limits and accepted payment panels and stores the limits, and initView wires the listeners that
 * use them. Two text watchers keep the fiat amount and the coin quantity in step through the unit
 * price shown in mTvPrice. Each watcher recomputes only while its own field has focus, so the
 * value it writes into the other field does not start a write back. The sell button checks the
 * inputs against the stored limits and the payment choice set by onPayEvent, then hands a
 * BuyOrderData to the presenter, and showMyOrderDetail moves on to the payment screen.
 */
package mb.tianxundai.com.toptoken.android.activity.wotc;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.pay.PaymentActivity;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.android.event.BankListEvent;
import mb.tianxundai.com.toptoken.android.helper.TextLimitHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.BuyOrderContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.BuyOrderPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.BankDataBean;
import mb.tianxundai.com.toptoken.android.mvp.model.BuyOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WOTCSellActivity extends BaseTopActivity<BuyOrderContract.BuyOrderPresenter> implements BuyOrderContract.BuyOrderView {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.otc_buy_tv_sell)
    TextView mTvSell;
    @BindView(R.id.otc_buy_tv_body)
    TextView mTvBody;
    @BindView(R.id.otc_buy_tv_price)
    TextView mTvPrice;
    @BindView(R.id.otc_buy_tv_type)
    TextView mTvType;
    @BindView(R.id.otc_buy_tv_minprice)
    TextView mTvMin;
    @BindView(R.id.otc_buy_tv_maxprice)
    TextView mTvMax;
    @BindView(R.id.otc_buy_tv_price_type)
    TextView mTvPriceType;
    @BindView(R.id.otc_buy_iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.otc_buy_ll_ali)
    LinearLayout mLlAli;
    @BindView(R.id.otc_buy_ll_bank)
    LinearLayout mLlBank;
    @BindView(R.id.otc_buy_ll_wechat)
    LinearLayout mLlWechat;
    @BindView(R.id.otc_sell_rl_bank)
    RelativeLayout mRlPay;
    @BindView(R.id.otc_buy_et_max)
    EditText mEtMaxPrice;
    @BindView(R.id.otc_buy_et_type)
    TextView mTvMaxPriceType;
    @BindView(R.id.otc_buy_et_max2)
    EditText mEtMaxAmount;
    @BindView(R.id.otc_buy_et_type2)
    TextView mTvMaxAmountType;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.otc_buy_et_pwd)
    EditText mEtPwd;
    @BindView(R.id.otc_sell_ll_ali)
    LinearLayout mLlPayAli;
    @BindView(R.id.otc_sell_ll_wechat)
    LinearLayout mLlPayWechat;
    @BindView(R.id.otc_sell_ll_bank)
    LinearLayout mLlPayBank;

    @BindView(R.id.otc_sell_ali_name)
    TextView mTvAliName;
    @BindView(R.id.otc_sell_ali_num)
    TextView mTvAliNum;
    @BindView(R.id.otc_sell_wechat_name)
    TextView mTvWechatName;
    @BindView(R.id.otc_sell_wechat_num)
    TextView mTvWechatNum;
    @BindView(R.id.otc_sell_bank_name)
    TextView mTvBankName;
    @BindView(R.id.otc_sell_bank_num)
    TextView mTvBankNum;
    /**
     * Offline order id read from the intent in initData and sent back as the offline order id of
     * the submitted order.
     */
    private String orderId;
    /**
     * Limits parsed in initData: maxVolume caps the quantity, and minMoney and maxMoney bound the
     * fiat amount both in the sell check and in the price watcher.
     */
    private float maxVolume;
    private float minMoney;
    private float maxMoney;

    /**
     * Set only by the focus listeners and read by the text watchers, so a watcher recomputes only
     * for typing in its own field and not for text written into it by the other watcher.
     */
    private boolean priceEditFocused;
    private boolean amountEditFocused;
    /**
     * Payment choice taken from the last BankListEvent; it stays null until an event arrives and
     * is reset to "" when the event carries no choice, which blocks submission either way.
     */
    private String payType;

    @Override
    protected MvpContract.Presenter createPresenter() {
        // Delegates to newPresenter so the presenter type is chosen in one place.
        return newPresenter();
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_otc_sell;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        // Checks run in a fixed order and the first failing one shows a toast and stops: amount
        // present, quantity present, amount within the truncated limits, quantity within
        // maxVolume, payment chosen, password present.
        CommonUtils.setThrottledClickListener(mTvSell, v -> {
            String price = mEtMaxPrice.getText().toString().trim();
            String num = mEtMaxAmount.getText().toString().trim();
            String password = mEtPwd.getText().toString().trim();
            if (TextUtils.isEmpty(price)) {
                ToastUtils.show("请输入出售金额");
                return;
            }
            if (TextUtils.isEmpty(num)) {
                ToastUtils.show("请输入出售数量");
                return;
            }
            // Both fields are known to be non-empty here; text that is not a number makes
            // parseFloat throw NumberFormatException.
            float fPrice = Float.parseFloat(price);
            float fNum = Float.parseFloat(num);
            // The limit is cut to 2 decimals before the comparison and in the message, so a
            // maxMoney of 650.509 accepts at most 650.50; new BigDecimal(float) takes the float's
            // exact binary value, which is why it is truncated rather than shown raw.
            if (fPrice > new BigDecimal(maxMoney).setScale(2,RoundingMode.DOWN).floatValue()) {
                ToastUtils.show("最大下单金额" + new BigDecimal(maxMoney).setScale(2,RoundingMode.DOWN).floatValue());
                return;
            }
            if (fPrice < new BigDecimal(minMoney).setScale(2,RoundingMode.DOWN).floatValue()) {
                ToastUtils.show("最小下单金额" + new BigDecimal(minMoney).setScale(2,RoundingMode.DOWN).floatValue());
                return;
            }
            // Unlike the amount limits, the quantity limit is compared and shown without
            // truncation.
            if (fNum > maxVolume) {
                ToastUtils.show("最大下单数量" + maxVolume);
                return;
            }
            if (TextUtils.isEmpty(payType)) {
                ToastUtils.show("请选择支付方式");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtils.show("请输入交易密码");
                return;
            }
            // The order carries the trimmed text of both fields as typed, not the parsed floats,
            // plus the current user and wallet ids and an empty fee.
            BuyOrderData buyOrderData = new BuyOrderData();
            buyOrderData.setFee("");
            buyOrderData.setToUserId(UserHelper.getUserId2());
            buyOrderData.setToUserWalletId(UserHelper.getWalletId());
            buyOrderData.setVolume(num);
            buyOrderData.setOfflineOrderId(orderId);
            buyOrderData.setTotalPrice(price);
            // The field is set from SecureStorage.signWithSalt applied to the typed password, not
            // from the raw input.
            buyOrderData.setPassword(SecureStorage.signWithSalt(password));
            buyOrderData.setSupportPay(payType);
            // The assembled order goes to the presenter's cancelBuyOrder.
            presenter.cancelBuyOrder(buyOrderData);
        });
        mTvAll.setOnClickListener(v->{
            // Fills both fields from their hints, which initData sets as a label, one space, then
            // the value, so element [1] of the split is the number, e.g. "最大可卖 650.50" gives
            // "650.50".
            mEtMaxPrice.setText(mEtMaxPrice.getHint().toString().split(" ")[1]);
            mEtMaxAmount.setText(mEtMaxAmount.getHint().toString().split(" ")[1]);
            // Moves the cursor to the end of the quantity that was just filled in.
            mEtMaxAmount.setSelection(mEtMaxAmount.getText().toString().length());
        });
        // Opens the payment method screen with pay_flag "2"; onPayEvent updates the chosen method
        // when a BankListEvent is posted.
        CommonUtils.setThrottledClickListener(mRlPay, v -> {
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("pay_flag", "2");
            startActivity(intent);
        });
        TextLimitHelper.limitLength(mEtMaxPrice);
        TextLimitHelper.limitLength(mEtMaxAmount);
//        监听输入框改变
        mEtMaxPrice.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s; // 记录输入框之前的text
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Only typing in this field drives the quantity; clearing amountEditFocused as
                // well keeps the quantity watcher from writing a price back when this watcher sets
                // the quantity.
                if (priceEditFocused) {
                    amountEditFocused = false;
                    if (TextUtils.isEmpty(mEtMaxPrice.getText().toString().trim())) {
                        mEtMaxAmount.setText("");
                    } else {
                        // A quantity is computed only when previousText is not empty; otherwise
                        // the quantity is cleared.
                        if (previousText.length() > 0) {
                            String priceStr = mEtMaxPrice.getText().toString().trim();
                            float price = Float.parseFloat(priceStr);
                            // An amount outside minMoney to maxMoney leaves the quantity as it is
                            // instead of clearing it.
                            if (price > maxMoney) {
                                return;
                            }
                            if (price < minMoney) {
                                return;
                            }
                            // amount = price / unit price from mTvPrice. The quotient is
                            // truncated to 2 decimals, so "100" / "6.50" and "100.00" / "6.50"
                            // both give 15.38. A unit price of 0 throws
                            // ArithmeticException.
                            String num = new BigDecimal(priceStr).divide(new BigDecimal(mTvPrice.getText().toString()),2,RoundingMode.DOWN).setScale(2,RoundingMode.DOWN).toPlainString();
                            mEtMaxAmount.setText(num);
                        } else {
                            mEtMaxAmount.setText("");
                        }
                    }
                }
            }
        });
        mEtMaxAmount.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s; // 记录输入框之前的text
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the price watcher: only typing in the quantity field recomputes the
                // amount, and priceEditFocused is cleared so the write below does not trigger a
                // recompute of the quantity.
                if (amountEditFocused) {
                    priceEditFocused = false;
                    if (TextUtils.isEmpty(mEtMaxAmount.getText().toString().trim())){
                        mEtMaxPrice.setText("");
                    } else {
                        if (previousText.length() > 0) {
                            String numStr = mEtMaxAmount.getText().toString().trim();
                            float num = Float.parseFloat(numStr);
                            // A quantity above maxVolume, or below zero, leaves the amount
                            // unchanged.
                            if (num > maxVolume) {
                                return;
                            }
                            if (num < 0) {
                                return;
                            }
                            // amount = quantity × unit price, cut to 2 decimals, e.g. "15.38" ×
                            // "6.50" = 99.97.
                            String price = new BigDecimal(numStr).multiply(new BigDecimal(mTvPrice.getText().toString())).setScale(2,RoundingMode.DOWN).toPlainString();
                            mEtMaxPrice.setText(price);
                        } else {
                            mEtMaxPrice.setText("");
                        }
                    }
                }
            }
        });
//        设置输入框焦点改变监听
        mEtMaxPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Each focus listener mirrors its field's focus into its flag; focus moving to the
                // password field clears both, so neither watcher recomputes then.
                if (b) {
                    priceEditFocused = true;
                } else {
                    priceEditFocused = false;
                }
            }
        });
        mEtMaxAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    amountEditFocused = true;
                } else {
                    amountEditFocused = false;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The order must be passed as the Serializable extra "data"; without it getId throws a
        // NullPointerException.
        MyOrderData.ListBean data = (MyOrderData.ListBean) getIntent().getSerializableExtra("data");
        orderId = data.getId();
        mTitleBar.setTitle("出售" + data.getSymbol());
        mTvBody.setText(data.getSymbol());
        // 价格
        String price = new BigDecimal(data.getMinPrice()).setScale(2,RoundingMode.DOWN).toPlainString();
        mTvPrice.setText(price);
        mTvType.setText(data.getSupportCurrencyCode());
        // 最小金额
        String min = new BigDecimal(data.getMinMoney()).setScale(2,RoundingMode.DOWN).toPlainString();
        mTvMin.setText(min);
        // The shown minimum is truncated, but minMoney keeps the unrounded parsed value.
        minMoney = Float.parseFloat(data.getMinMoney());
        // 最大金额 = 单价x数量
        String bdMax = new BigDecimal(data.getMinPrice()).multiply(new BigDecimal(data.getVolume())).setScale(2,RoundingMode.DOWN).toPlainString();
        mTvMax.setText(bdMax);
        maxMoney = Float.parseFloat(data.getMaxMoney());

        mTvPriceType.setText(data.getSupportCurrencyCode());
        // 货币图标
        Glide.with(this)
                .load(data.getCoinUrl())
                .into(mIvIcon);
        // 初始化支付方式
        if (data.getSupportPayType() != null) {
            String[] payTypes = data.getSupportPayType().split(",");
            for (String type : payTypes) {
                if (type.equals("1")) {
                    mLlWechat.setVisibility(View.VISIBLE);
                } else if (type.equals("2")) {
                    mLlAli.setVisibility(View.VISIBLE);
                } else if (type.equals("3")) {
                    mLlBank.setVisibility(View.VISIBLE);
                }
            }
        }

        // The hint keeps exactly one space before the number because the mTvAll handler splits on
        // it.
        mEtMaxPrice.setHint("最大可卖 " + bdMax);
        mTvMaxPriceType.setText(data.getSupportCurrencyCode());
        maxVolume = Float.parseFloat(data.getVolume());
        // The hint shows the float's string form, such as "100.0", passed through
        // trimTrailingZeros.
        mEtMaxAmount.setHint("最大可卖 " + NumberFormatUtils.trimTrailingZeros("" + maxVolume));
        mTvMaxAmountType.setText(data.getSymbol());

    }

    @Override
    public void showMyOrder(MyOrderData.ListBean listBean) {

    }

    @Override
    public void showMyOrderDetail(MyOrderData.ListBean data) {
        // Opens WOTCPayActivity with isPay false and the returned order, then finishes so going
        // back does not return to this filled-in form.
        Intent intent = new Intent(this, WOTCPayActivity.class);
        intent.putExtra("isPay", false);
        intent.putExtra("data", data);
        startActivity(intent);
        finish();
    }

    /**
     * Builds the presenter with this activity as its view.
     */
    protected BuyOrderContract.BuyOrderPresenter newPresenter() {
        return new BuyOrderPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(BankListEvent event) {
        // All three panels are hidden first so that only the accounts in this event stay visible.
        mLlPayWechat.setVisibility(View.GONE);
        mLlPayAli.setVisibility(View.GONE);
        mLlPayBank.setVisibility(View.GONE);
        // An event is applied only when it has both a bank name and a list; the name becomes
        // payType and each account is shown in the panel for its type (1 WeChat, 2 Alipay, 3
        // bank).
        if (!TextUtils.isEmpty(event.getBankName()) && event.getBanks() != null) {
            payType = event.getBankName();
            List<BankDataBean> mData = event.getBanks();
            if (mData != null) {
                for (int i = 0; i < mData.size(); i++) {
                    BankDataBean data = mData.get(i);
                    if (data.getType() == 1) {
                        mTvWechatName.setText(data.getRealName());
                        mTvWechatNum.setText(data.getPayNo());
                        mLlPayWechat.setVisibility(View.VISIBLE);
                    } else if (data.getType() == 2) {
                        mTvAliName.setText(data.getRealName());
                        mTvAliNum.setText(data.getPayNo());
                        mLlPayAli.setVisibility(View.VISIBLE);
                    } else if (data.getType() == 3) {
                        mTvBankName.setText(data.getBankName());
                        mTvBankNum.setText(data.getPayNo());
                        mLlPayBank.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // An event without a name or list clears the choice, so the sell button asks for a
            // payment method again.
            payType = "";
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the check avoids registering twice;
        // the subscription then lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so no further BankListEvent reaches the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
