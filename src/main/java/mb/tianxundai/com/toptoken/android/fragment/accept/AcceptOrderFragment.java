/*
 * Lets the user compose an OTC buy or sell order from a coin/currency pair, a float percentage and
 * an amount. The deal price, total and fee shown beside them are kept in step by text watchers.
 * loadLazyData picks the order type from the "title" argument and asks the presenter for the pair
 * lists. showOtcOrder fills the pair selector and issues the presenter calls for the first pair.
 * showOrderDetail and showOtcPrice supply the unit price and the available balance. The watchers
 * read those values, so any input before they arrive uses the defaults. The type button packs the
 * shown values into an AcceptOrderData and opens PaymentActivity.
 */
package mb.tianxundai.com.toptoken.android.fragment.accept;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.pay.PaymentActivity;
import mb.tianxundai.com.toptoken.android.base.BaseLazyFragment;
import mb.tianxundai.com.toptoken.android.listener.SimpleTextWatcher;
import mb.tianxundai.com.toptoken.android.helper.TextLimitHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.OtcOrderContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.OtcOrderPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.AcceptOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.OTCData;
import mb.tianxundai.com.toptoken.android.mvp.model.OrderData;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.view.WOTCFilterPopup;

public class AcceptOrderFragment extends BaseLazyFragment<OtcOrderContract.OtcOrderPresenter> implements OtcOrderContract.OtcOrderView {

    @BindView(R.id.accept_order_tv_name)
    TextView mTvName;

    @BindView(R.id.accept_order_tv_fee)
    TextView mTvFee;

    @BindView(R.id.accept_order_tv_gold)
    TextView mTvGold;

    @BindView(R.id.accept_order_et_amount)
    EditText mEtAmount;

    @BindView(R.id.accept_order_et_float)
    EditText mEtFloat;

    @BindView(R.id.accept_order_tv_deal)
    TextView mTvDeal;

    @BindView(R.id.accept_order_tv_price)
    TextView mTvPrice;

    @BindView(R.id.accept_order_tv_ex)
    TextView mEdvEx;

    @BindView(R.id.accept_order_tv_type)
    TextView mTvType;

    @BindView(R.id.accept_order_tv_all)
    TextView mTvAll;

    @BindView(R.id.accept_order_v_all_line)
    View mLine;

    @BindView(R.id.accept_order_tv_amount)
    TextView mtvAmount;

    /**
     * Read from the "title" argument; loadLazyData calls equals on it, so the fragment must be
     * created with that argument.
     */
    private String mTitle;
    /**
     * Stays null until showOtcOrder gets a non-empty coin list, so tapping the pair name does
     * nothing before then.
     */
    private WOTCFilterPopup mFilterPopup;
    /**
     * 1 when the title matches R.string.wotc_buy, otherwise 2. It decides the amount cap, the
     * hints, the "all" button and whether confirmOtcOrder runs in showOtcOrder.
     */
    private int mOrderType = 1;
    /**
     * Unit price truncated to two decimals by showOrderDetail; it stays 0 until that call, so deal
     * prices computed earlier are 0.
     */
    private double mUnitPrice;
    /**
     * Multiplied by the amount to give the fee. With the default of 1 the fee equals the amount
     * until showOtcOrder reads a non-empty rate.
     */
    private double mFeeRate = 1;//手续费率
    /**
     * Balance string from showOtcPrice; it is null before that call and caps the amount only for
     * order type 2.
     */
    private String mAvailableAmount;
    @BindView(R.id.tv_money_unit)
    TextView mTvMoneyUnit;
    @BindView(R.id.accept_order_tv_unit)
    TextView mTvFeeUnit;
    @BindView(R.id.accept_order_tv_fan)
    TextView mTvRange;
    @BindView(R.id.accept_order_tv_fanunit)
    TextView mTvRangeUnit;

    @Override
    protected MvpContract.Presenter createPresenter() {
        // Delegates to onFindStart, which binds a new OtcOrderPresenter to this view.
        return onFindStart();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mTitle = getArguments().getString("title");
        // Checks run in this order: float range, then amount. An empty float becomes "0", which is
        // below 70, so an empty float shows the range toast and blocks the order.
        CommonUtils.setThrottledClickListener(mTvType, v -> {
            String floatRateString = mEtFloat.getText().toString().trim();
            String amountString = mEtAmount.getText().toString().trim();
            if (TextUtils.isEmpty(floatRateString)) {
                floatRateString = "0";
            }
            if (Float.parseFloat(floatRateString) > 130 || Float.parseFloat(floatRateString) < 70) {
                ToastUtils.show(getResources().getString(R.string.wotc_input_cwu));
                return;
            }
            if (TextUtils.isEmpty(amountString)) {
                showToast(getResources().getString(R.string.wotc_input_num));
                return;
            }
            AcceptOrderData orderData = new AcceptOrderData();
            orderData.setExType(mOrderType);
            orderData.setFloatPrice("1");
            orderData.setFloatRate(floatRateString);
            orderData.setPrice(mTvPrice.getText().toString().trim());
            // The pair label has the form "COIN/CUR"; index 1 is the currency and index 0 the
            // symbol, so the label must contain a slash.
            orderData.setSupportCurrencyCode(mTvName.getText().toString().split("/")[1]);
            orderData.setSymbol(mTvName.getText().toString().split("/")[0]);
            // Total and fee are copied from the labels the watchers last filled, not recomputed
            // here.
            orderData.setTotalPrice(mTvGold.getText().toString());
            orderData.setUserId(UserHelper.getUserId2());
            orderData.setUserWalletId(UserHelper.getWalletId());
            orderData.setVolume(mEtAmount.getText().toString().trim());
            orderData.setFeeVolume(mTvFee.getText().toString().trim());
            String remarks = mEdvEx.getText().toString().trim();
            // With no remark typed, the hint set by showOrderDetail for the current order type is
            // sent instead.
            if (TextUtils.isEmpty(remarks)) {
                orderData.setRemarks(mEdvEx.getHint().toString().trim());
            } else {
                orderData.setRemarks(remarks);
            }
            Intent intent = new Intent(getActivity(), PaymentActivity.class);
            intent.putExtra("pay_flag", "2");
            intent.putExtra("orderData", orderData);
            startActivity(intent);

        });

        CommonUtils.setThrottledClickListener(mTvAll, v -> {
            // Setting the text fires the amount watcher, which recomputes the total and fee for
            // the full balance.
            mEtAmount.setText(mAvailableAmount);
        });
        CommonUtils.setThrottledClickListener(mTvName, v -> {
            if (mFilterPopup != null) {
                // A new selection listener is set on every tap, replacing the previous one.
                new com.lxj.xpopup.XPopup.Builder(getActivity())
                        .asCustom(mFilterPopup)
                        .show();
                mFilterPopup.setOnClickListener((coin, currency) -> {
                    // Clearing both inputs makes their watchers reset the deal price and zero the
                    // totals before the new pair's values arrive.
                    mEtFloat.setText("");
                    mEtAmount.setText("");
                    mTvGold.setText("0");
                    mTvFee.setText("0");
                    mTvName.setText(coin + "/" + currency);
                    mTvFeeUnit.setText(coin);
                    mTvRangeUnit.setText(coin);
                    mtvAmount.setText(getResources().getString(R.string.eth_number) + "(" + coin + ")");
                    mTvMoneyUnit.setText(getResources().getString(R.string.wotc_jiner) + "(" + currency + ")");
                    // The presenter gets the coin and currency joined with no separator, e.g.
                    // "COIN"+"CUR" gives "COINCUR". Unlike showOtcOrder, confirmOtcOrder is called
                    // here for both order types.
                    presenter.cancelOtcOrder(coin + currency);
                    presenter.confirmOtcOrder(coin, UserHelper.getWalletId());
                });
            }
        });
        TextLimitHelper.limitLength(mEtFloat);
        mEtFloat.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Deal price = float% × unit price, truncated to two decimals. For example, 95
                // with unit price 200.00 gives 0.95 × 200 = 190.00.
                if (s != null && s.length() > 0) {
                    String moneyString = new BigDecimal(s.toString()).divide(new BigDecimal("100")).multiply(BigDecimal.valueOf(mUnitPrice)).setScale(2, RoundingMode.DOWN).toPlainString();
                    // An out-of-range float returns before updating anything, so the deal price
                    // keeps its last in-range value.
                    if (Float.parseFloat(s.toString()) > 130 || Float.parseFloat(s.toString()) < 70) {
                        return;
                    }
                    mTvDeal.setText(moneyString);
                    if (mEtAmount == null || TextUtils.isEmpty(mEtAmount.getText().toString())) {
                        return;
                    }
                    // Total = deal price × amount, truncated to two decimals; for example, 190.00
                    // × 0.5 = 95.00. The fee is not touched here because it depends only on the
                    // amount.
                    String totalMoneyString = new BigDecimal(mTvDeal.getText().toString()).multiply(new BigDecimal(mEtAmount.getText().toString())).setScale(2, RoundingMode.DOWN).toPlainString();
                    if (mEtAmount.getText().toString().equals("0") || Double.parseDouble(mEtAmount.getText().toString()) == 0) {
                        mTvGold.setText("0");
                        return;
                    }
                    mTvGold.setText(totalMoneyString);
                } else {
                    // An empty float falls back to the plain unit price, printed from the double,
                    // e.g. 200.0.
                    mTvDeal.setText(mUnitPrice + "");
                }
            }
        });
        TextLimitHelper.limitLength(mEtAmount);
        mEtAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() > 0) {
                    // The total uses whatever deal price the float watcher last wrote. The fee is
                    // amount × mFeeRate cut to three decimals, e.g. 1.5 × 0.003 = 0.0045, which
                    // becomes 0.004.
                    String moneyString = new BigDecimal(s.toString()).multiply(new BigDecimal(mTvDeal.getText().toString())).setScale(2, RoundingMode.DOWN).toPlainString();
                    double feeDouble = new BigDecimal(s.toString()).multiply(new BigDecimal(mFeeRate)).setScale(3, RoundingMode.DOWN).doubleValue();

                    // Buy orders have no cap against the balance.
                    if (mOrderType == 1) {
                        if (s.toString().equals("0") || Double.parseDouble(s.toString()) == 0) {
                            mTvGold.setText("0");
                            mTvFee.setText("0");
                        } else {
                            mTvGold.setText(moneyString);
                            mTvFee.setText(NumberFormatUtils.trimTrailingZeros(feeDouble + ""));
                        }
                    } else {
                        // Before the balance is known, a sell amount is taken as is, and zero gets
                        // no special case.
                        if (TextUtils.isEmpty(mAvailableAmount)) {
                            mTvGold.setText(moneyString);
                            mTvFee.setText(NumberFormatUtils.trimTrailingZeros(feeDouble + ""));
                        } else {
                            if (Double.parseDouble(s.toString()) > Double.parseDouble(mAvailableAmount)) {
                                // More than is available: the amount falls back to all of it,
                                // and this watcher runs again to match total and fee to it.
                                mEtAmount.setText(mAvailableAmount);
                                return;
                            }
                            if (s.toString().equals("0") || Double.parseDouble(s.toString()) == 0) {
                                mTvGold.setText("0");
                                mTvFee.setText("0");
                            } else {
                                mTvGold.setText(moneyString);
                                mTvFee.setText(NumberFormatUtils.trimTrailingZeros(feeDouble + ""));
                            }
                        }
                    }
                } else {
                    mTvGold.setText("0");
                    mTvFee.setText("0");
                }
            }
        });
    }

    @Override
    protected void loadLazyData() {
        // Any title other than the R.string.wotc_buy text counts as a sell order.
        if (mTitle.equals(getResources().getString(R.string.wotc_buy))) {
            mOrderType = 1;
        } else {
            mOrderType = 2;
        }
        presenter.loadOtcOrder();
    }

    protected OtcOrderContract.OtcOrderPresenter onFindStart() {
        return new OtcOrderPresenter(this);
    }

    @Override
    public void showOtcOrder(OTCData data) {
        // With no coins, the presenter still gets an empty pair (and an empty coin for sell
        // orders), and mFilterPopup stays null.
        if (data == null || data.getTopOtcCoin().size() <= 0) {
            presenter.cancelOtcOrder("");
            if (mOrderType == 2) {
                presenter.confirmOtcOrder("", UserHelper.getWalletId());
            }
            return;
        }
        // The popup lists every coin symbol and every currency code in server order.
        List<OTCData.OTCCoin> coins = data.getTopOtcCoin();
        List<String> types = new ArrayList<>();
        for (int i = 0; i < coins.size(); i++) {
            types.add(coins.get(i).getSymbol());
        }
        List<String> supports = new ArrayList<>();
        List<OTCData.OTCSupport> otcSupports = data.getTopOtcSupport();
        for (int i = 0; i < otcSupports.size(); i++) {
            supports.add(otcSupports.get(i).getSupportCurrencyCode());
        }
        mFilterPopup = new WOTCFilterPopup(getContext(), getResources().getString(R.string.coin_type_shuzi), getResources().getString(R.string.coin_type_fabi), types, supports, -1, 2);
        // The first coin and first currency become the selection. The currency list must be
        // non-empty too, since only the coin list is checked above.
        String selectedCoin = data.getTopOtcCoin().get(0).getSymbol();
        String selectedCurrency = data.getTopOtcSupport().get(0).getSupportCurrencyCode();
        mTvName.setText(selectedCoin + "/" + selectedCurrency);
        mtvAmount.setText(getResources().getString(R.string.eth_number) + "(" + selectedCoin + ")");
        mTvMoneyUnit.setText(getResources().getString(R.string.wotc_jiner) + "(" + selectedCurrency + ")");
        mTvFeeUnit.setText(selectedCoin);
        mTvRangeUnit.setText(selectedCoin);
        // Clearing the amount zeroes the total and fee through the amount watcher.
        mEtAmount.setText("");
        // An empty rate from the server keeps the previous mFeeRate.
        if (!TextUtils.isEmpty(data.getWOTCFee())) {
            mFeeRate = Double.parseDouble(data.getWOTCFee());
        }
        presenter.cancelOtcOrder(selectedCoin + selectedCurrency);
        if (mOrderType == 2) {
            presenter.confirmOtcOrder(selectedCoin, UserHelper.getWalletId());
        }
    }

    @Override
    public void showOtcPrice(double coin) {
        // The double is turned into a string and trailing zeros are trimmed, e.g. 12.50 gives
        // "12.5". The result is both the cap and the hint suffix after R.string.wotc_keyong.
        mAvailableAmount = NumberFormatUtils.trimTrailingZeros(coin + "");
        mEtAmount.setHint(getResources().getString(R.string.wotc_keyong) + mAvailableAmount);
    }

    @Override
    public void showOrderDetail(OrderData orderData) {
        // The price is truncated, not rounded, to two decimals, e.g. "6.789" gives 6.78. The deal
        // label is reset to it, dropping any applied float without recomputing the total.
        mUnitPrice = new BigDecimal(orderData.getPrice()).setScale(2, RoundingMode.DOWN).doubleValue();
        String unitPriceString = new BigDecimal(orderData.getPrice()).setScale(2, RoundingMode.DOWN).toPlainString();
        mTvPrice.setText(unitPriceString);
        mTvDeal.setText(unitPriceString);
        mTvRange.setText(orderData.getMin() + "-" + orderData.getMax());
        // Buy orders hide the "all" button and its line; sell orders show them. Each type gets its
        // own remark hint.
        if (mOrderType == 1) {
            mEtAmount.setHint(getResources().getString(R.string.wotc_input_buynum));
            mEdvEx.setHint(getResources().getString(R.string.wotc_hint_one));
            mLine.setVisibility(View.GONE);
            mTvAll.setVisibility(View.GONE);
        } else {
            mEdvEx.setHint(getResources().getString(R.string.wotc_hint_two));
            mLine.setVisibility(View.VISIBLE);
            mTvAll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fgt_accept_order;
    }
}
