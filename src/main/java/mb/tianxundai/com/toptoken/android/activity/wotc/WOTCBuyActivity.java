/*
 * Places a buy against one OTC offer passed in the launch intent. initData reads the offer and
 * fills the labels, stored limits and payment-method rows. initView wires two linked inputs:
 * typing a total price fills the amount, and typing an amount fills the price, both using the unit
 * price shown in mTvPrice. The buy button checks the inputs against the stored limits, builds a
 * BuyOrderData and passes it to the presenter. The presenter reports back through showMyOrder,
 * which opens the order detail screen and closes this one.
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
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.math.RoundingMode;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.TextLimitHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.BuyOrderContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.BuyOrderPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.BuyOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

/**
 * WOTC买入
 */
public class WOTCBuyActivity extends BaseTopActivity<BuyOrderContract.BuyOrderPresenter> implements BuyOrderContract.BuyOrderView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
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
    @BindView(R.id.otc_buy_et_max)
    EditText mEtMaxPrice;
    @BindView(R.id.otc_buy_et_type)
    TextView mTvMaxPriceType;
    @BindView(R.id.otc_buy_et_max2)
    EditText mEtMaxAmount;
    @BindView(R.id.otc_buy_et_type2)
    TextView mTvMaxAmountType;
    @BindView(R.id.otc_buy_tv_buy)
    TextView mBuy;
    @BindView(R.id.otc_buy_ll_wechat)
    LinearLayout mLlWechat;
    @BindView(R.id.otc_buy_ll_ali)
    LinearLayout mLlAli;
    @BindView(R.id.otc_buy_ll_bank)
    LinearLayout mLlBank;
    @BindView(R.id.otc_buy_iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    /**
     * The offer's comma-separated pay-method codes, sent unchanged with the order.
     */
    private String supportPayType;
    /**
     * minMoney and maxMoney bound the total price, and maxVolume bounds the amount. All three are
     * set in initData and stay zero before it.
     */
    private float minMoney;
    private float maxMoney;
    private float maxVolume;
    private String offlineOrderId;
    /**
     * These flags follow focus so that only the field being typed in drives the other. Without
     * them, each watcher's setText would trigger the other watcher's recalculation.
     */
    private boolean editingPrice;
    private boolean editingAmount;

    @Override
    protected BuyOrderContract.BuyOrderPresenter createPresenter() {
        return new BuyOrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_otc_buy;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        CommonUtils.setThrottledClickListener(mBuy, view -> {
            String etPrice = mEtMaxPrice.getText().toString().trim();
            String etAmount = mEtMaxAmount.getText().toString().trim();
            if (TextUtils.isEmpty(etPrice)) {
                ToastUtils.show("");
                return;
            }
            if (TextUtils.isEmpty(etAmount)) {
                ToastUtils.show("");
                return;
            }

            float etPriceFloat = Float.parseFloat(etPrice);
            float etAmountFloat = Float.parseFloat(etAmount);
            // The limits are truncated to two decimals before the comparison. For example,
            // maxMoney 1000.567 compares as 1000.56, so 1000.56 passes and 1000.57 is rejected.
            if (etPriceFloat > new BigDecimal(maxMoney).setScale(2, RoundingMode.DOWN).floatValue()) {
                ToastUtils.show("最大下单金额" + new BigDecimal(maxMoney).setScale(2,
                        RoundingMode.DOWN).floatValue());
                return;
            }
            if (etPriceFloat < new BigDecimal(minMoney).setScale(2,
                    RoundingMode.DOWN).floatValue()) {
                ToastUtils.show("最小下单金额" + new BigDecimal(minMoney).setScale(2, RoundingMode.DOWN).floatValue());
                return;
            }
            // Unlike the money checks, the amount is compared with maxVolume without truncation.
            if (etAmountFloat > maxVolume) {
                ToastUtils.show("最大下单数量" + maxVolume);
                return;
            }

            // The order carries the trimmed input strings as typed, not the parsed floats, plus
            // the current user and wallet ids and the offer id.
            BuyOrderData data = new BuyOrderData();
            data.setFee("");
            data.setToUserId(UserHelper.getUserId2());
            data.setToUserWalletId(UserHelper.getWalletId());
            data.setVolume(etAmount);
            data.setTotalPrice(etPrice);
            data.setSupportPay(supportPayType);
            data.setOfflineOrderId(offlineOrderId);
            presenter.submitBuyOrder(data);
        });
        //全部 购买
        mTvAll.setOnClickListener(v -> {
            // initData sets each hint as a label, a space and the value, so element [1] is the
            // maximum; for example "<label> 120.50" fills 120.50. This relies on the label
            // containing no space.
            mEtMaxPrice.setText(mEtMaxPrice.getHint().toString().split(" ")[1]);
            mEtMaxAmount.setText(mEtMaxAmount.getHint().toString().split(" ")[1]);
            // Only the price field's cursor is moved to the end.
            mEtMaxPrice.setSelection(mEtMaxPrice.getText().toString().length());
        });
        TextLimitHelper.limitLength(mEtMaxPrice);
        TextLimitHelper.limitLength(mEtMaxAmount);

        mEtMaxPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Runs only while the price field has focus, so the setText done by the amount
                // watcher does not recalculate the amount.
                if (editingPrice) {
                    // Clearing this flag makes the amount watcher ignore the text set below.
                    editingAmount = false;

                    if (TextUtils.isEmpty(mEtMaxPrice.getText().toString().trim())) {
                        mEtMaxAmount.setText("");

                    } else {

                        String price = mEtMaxPrice.getText().toString().trim();
                        float priceFloat = Float.parseFloat(price);

                        // An out-of-range price leaves the amount field as it was rather than
                        // clearing it.
                        if (priceFloat > maxMoney || priceFloat < minMoney) {
                            return;
                        }

                        BigDecimal b1 = new BigDecimal(price);
                        BigDecimal b2 = new BigDecimal(mTvPrice.getText().toString());
                        // Amount is price divided by unit price, truncated to two decimals: 100 /
                        // 6.88 = 14.534… gives 14.53.
                        String amount = b1.divide(b2, 2, RoundingMode.DOWN).toPlainString();
                        mEtMaxAmount.setText("" + amount);
                    }
                }

            }
        });

        mEtMaxAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int p, int p1, int p2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int p1, int p2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editingAmount) {
                    editingPrice = false;

                    if (TextUtils.isEmpty(mEtMaxAmount.getText().toString().trim())) {
                        mEtMaxPrice.setText("");

                    } else {

                        String amount = mEtMaxAmount.getText().toString().trim();
                        float amountFloat = Float.parseFloat(amount);

                        // An out-of-range amount leaves the price field unchanged.
                        if (amountFloat > maxVolume || amountFloat < 0) {
                            return;
                        }

                        BigDecimal b1 = new BigDecimal(amount);
                        BigDecimal b2 = new BigDecimal(mTvPrice.getText().toString());
                        // Price is amount times unit price, truncated: 14.53 × 6.88 = 99.9664
                        // gives 99.96. So entering 100, converting to an amount and back can end
                        // lower.
                        String price = b1.multiply(b2).setScale(2, RoundingMode.DOWN).toPlainString();
                        mEtMaxPrice.setText("" + price);
                    }
                }
            }


        });

        mEtMaxPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    editingPrice = true;
                } else{
                    editingPrice = false;
                }
            }
        });

        // Focus sets the editing flags, so whichever field holds focus decides the direction of
        // conversion.
        mEtMaxAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    editingAmount = true;
                } else{
                    editingAmount = false;
                }
            }
        });
    }

    @Override
    protected void initData() {
        MyOrderData.ListBean data;
        Intent intent = getIntent();
        // Requires a serializable MyOrderData.ListBean under "data". Without it, data is null and
        // the next line throws.
        data = (MyOrderData.ListBean) intent.getSerializableExtra("data");
        offlineOrderId = data.getId() + "";
        mTitleBar.setTitle(getString(R.string.wotc_goumai) + data.getSymbol());
        mTvBody.setText(data.getSymbol());
        // The unit price is shown truncated to two decimals. Both watchers parse this text back,
        // so conversions use the truncated price, not the offer's raw value.
        String priceStr = new BigDecimal(data.getMinPrice()).setScale(2,
                RoundingMode.DOWN).toPlainString();
        mTvPrice.setText(priceStr);//价格  正常单价
        mTvType.setText(data.getSupportCurrencyCode());//单位
        String minStr = new BigDecimal(data.getMinMoney()).setScale(2,
                RoundingMode.DOWN).toPlainString();
        mTvMin.setText(minStr);//最小下单额
        // minMoney comes from the raw string, so the shown minimum and the stored bound can differ
        // beyond two decimals.
        minMoney = Float.parseFloat(data.getMinMoney());

        // The displayed maximum and the price hint are unit price times volume, e.g. 6.88 × 1000 =
        // 6880.00. maxMoney, used for validation, comes from the offer's separate max-money field.
        String maxStr = new BigDecimal(data.getMinPrice()).multiply(new BigDecimal(data.getVolume())).setScale(2,
                RoundingMode.DOWN).toPlainString();
        mTvMax.setText(maxStr);// 最高下单额
        maxMoney = Float.parseFloat(data.getMaxMoney());
        mTvPriceType.setText(data.getSupportCurrencyCode());
        Glide.with(this).load(data.getCoinUrl()).into(mIvIcon);

        if (data.getSupportPayType() != null) {
            supportPayType = data.getSupportPayType();
            // Code "1" shows the wechat row, "2" the ali row and "3" the bank row. Other codes are
            // ignored, and unlisted rows keep their layout visibility.
            for (String string : data.getSupportPayType().split(",")) {
                if (string.equals("1")) {
                    mLlWechat.setVisibility(View.VISIBLE);
                } else if (string.equals("2")) {
                    mLlAli.setVisibility(View.VISIBLE);
                } else if (string.equals("3")) {
                    mLlBank.setVisibility(View.VISIBLE);
                }

            }
        }

        mEtMaxPrice.setHint(getString(R.string.wotc_big) + " " + maxStr);
        mTvMaxPriceType.setText(data.getSupportCurrencyCode());
        maxVolume = Float.parseFloat(data.getVolume());
        mEtMaxAmount.setHint(getString(R.string.wotc_big) + " " + NumberFormatUtils.trimTrailingZeros("" + maxVolume));
        mTvMaxAmountType.setText(data.getSymbol());
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void showMyOrder(MyOrderData.ListBean data) {
        // finish() removes this form after the detail screen starts, so Back does not return to a
        // completed buy.
        showToast(getString(R.string.wotc_bug_succ));
        Intent intent = new Intent(this, WOTCBuyDetailActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
        finish();
    }

    @Override
    public void showMyOrderDetail(MyOrderData.ListBean order) {

    }
}
