/*
 * Shows a pending buy order passed in by intent, lets the user pick one of the counterparty's
 * payment methods, and counts down to the order's expiry. initView wires the click handlers and
 * builds pickerView, which initData needs for setPicker. initData then fills the views, bankList
 * and the payment fields, and starts the timer; the picker callback and the pay button rely on
 * bankList, payId, qrcodeId and remainingSeconds set there. When time runs out while the page is
 * visible, it opens the cancel page and finishes; if it runs out while paused, onResume does this
 * instead.
 */
package mb.tianxundai.com.toptoken.android.activity.wotc;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.accept.AcceptanceActivity;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.OrderEvent;
import mb.tianxundai.com.toptoken.android.mvp.contract.CoinContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.CoinPresenter2;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.SupportPayBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ClipboardUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.view.CancelRuleDialog;

public class WOTCBuyDetailActivity extends BaseTopActivity<CoinContract.CoinPresenter> implements CoinContract.CoinView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.otc_buy_detail_tv_cancel)
    TextView mCancel;

    @BindView(R.id.otc_buy_detail_tv_pay)
    TextView mPay;

    @BindView(R.id.otc_buy_detail_tv_buy)
    TextView mTvBuy;

    @BindView(R.id.otc_buy_detail_tv_type)
    TextView mTvType;

    @BindView(R.id.otc_buy_detail_tv_seller)
    TextView mTvSeller;

    @BindView(R.id.otc_buy_detail_tv_price)
    TextView mTvPrice;

    @BindView(R.id.otc_buy_detail_tv_pr)
    TextView mTvPr;

    @BindView(R.id.otc_buy_detail_tv_amount)
    TextView mTvAmount;

    @BindView(R.id.otc_buy_detail_tv_id)
    TextView mTvId;

    @BindView(R.id.otc_buy_detail_tv_time)
    TextView mTvTime;

    @BindView(R.id.otc_buy_detail_iv_bank)
    ImageView mIvBank;

    @BindView(R.id.otc_buy_detail_tv_bank)
    TextView mTvBank;

    @BindView(R.id.otc_buy_detail_tv_name)
    TextView mTvName;

    @BindView(R.id.otc_buy_detail_tv_mail)
    TextView mTvMail;

    @BindView(R.id.otc_buy_detail_tv_des)
    TextView mTvDes;

    @BindView(R.id.otc_buy_detail_copy)
    ImageView mIvCopy;

    @BindView(R.id.otc_buy_detail_copy1)
    ImageView mIvCopy1;

    @BindView(R.id.otc_buy_detail_rl_sj)
    RelativeLayout mRlsj;

    @BindView(R.id.otc_buy_detail_ll_bank)
    LinearLayout mLlBank;

    /**
     * Created at most once in initData; cancelled in onDestroy or when the order detail arrives.
     */
    private CountDownTimer countDownTimer;
    private MyOrderData.ListBean order;
    private String orderId;
    private String batchNo;
    private String payId;
    private String qrcodeId;
    private String fromUserId;
    private List<MyOrderData.ListBean.BankList> bankList;
    private OptionsPickerView pickerView;
    /**
     * Seconds left as of the last tick, also passed to the pay page. It starts at 1, not 0, so an
     * onResume before the first tick does not treat the order as expired; only onFinish sets 0,
     * and only while paused.
     */
    private int remainingSeconds = 1;
    /**
     * True between onPause and onResume. It decides whether onFinish closes the page at once or
     * leaves that to onResume.
     */
    private boolean paused = false;
    /**
     * Read from the intent. It picks the status sent on cancel and is forwarded to the pay page.
     */
    private boolean sell = false;

    @Override
    protected MvpContract.Presenter createPresenter() {
        // Delegates to createOrderPresenter, which returns a CoinPresenter2 bound to this view.
        return createOrderPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);

        // The selected index options1 is used as a position in bankList. This lines up with the
        // labels passed to setPicker only while every entry has type 1, 2 or 3, since other types
        // add no label.
        pickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            showBankInfo(bankList.get(options1));
        }).setTitleColor(-16777216)
                .setSubmitColor(getResources().getColor(R.color.homeSetting))
                .setTitleSize(30)
                .setOutSideCancelable(false)
                .setCancelColor(getResources().getColor(R.color.black)).setTextColorCenter(getResources().getColor(R.color.black)).build();

        CommonUtils.setThrottledClickListener(mCancel, view -> {
            // The confirm callback builds the cancel request from orderId and batchNo set in
            // initData and sends it through the presenter; onCancel does nothing.
            new CancelRuleDialog(this, true, new CancelRuleDialog.ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    SupportPayBean supportPayBean = new SupportPayBean();
                    supportPayBean.setId(orderId);
                    supportPayBean.setBatchNo(batchNo);
                    // The status sent depends only on whether the page was opened with sell set.
                    if (sell) {
                        supportPayBean.setStatus("-2");
                    } else {
                        supportPayBean.setStatus("-1");
                    }
                    presenter.loadCoinPay(supportPayBean);
                }

                @Override
                public void onCancel() {
                }
            }).show();

        });

        // Forwards the payment method currently shown, read back from the text views that
        // showBankInfo fills, together with payId, qrcodeId, the seconds left and the whole order.
        CommonUtils.setThrottledClickListener(mPay, view -> {
            Intent intent = new Intent(WOTCBuyDetailActivity.this, WOTCPayActivity.class);
            intent.putExtra("isPay", true);
            intent.putExtra("sell", sell);
            intent.putExtra("payId", payId);
            intent.putExtra("name", mTvName.getText().toString());
            intent.putExtra("type", mTvBank.getText().toString());
            intent.putExtra("number", mTvMail.getText().toString());
            intent.putExtra("code", qrcodeId);
            intent.putExtra("time", remainingSeconds);
            intent.putExtra("data", order);
            startActivity(intent);
        });

        CommonUtils.setThrottledClickListener(mRlsj, view -> {
            Intent intent = new Intent(WOTCBuyDetailActivity.this, AcceptanceActivity.class);
            intent.putExtra("id", fromUserId);
            startActivity(intent);
        });

        // The picker is shown only when the order had at least one payment method, the only case
        // in which setPicker was called.
        CommonUtils.setThrottledClickListener(mLlBank, view -> {
            if (bankList.size() > 0)
                pickerView.show();

        });
        // The two copy icons copy the shown total price, including its currency suffix, and the
        // batch number.
        CommonUtils.setThrottledClickListener(mIvCopy, view -> {
            ClipboardUtils.copyText(mTvPrice.getText());
            showToast(getResources().getString(R.string.copysuccess));
        });

        CommonUtils.setThrottledClickListener(mIvCopy1, view -> {
            ClipboardUtils.copyText(mTvId.getText());
            showToast(getResources().getString(R.string.copysuccess));
        });
    }

    @Override
    protected void initData() {
        // The order arrives serialized under data. If it is missing, no view is filled and no
        // timer starts.
        MyOrderData.ListBean listBean = (MyOrderData.ListBean) getIntent().getSerializableExtra("data");
        sell = getIntent().getBooleanExtra("sell", false);
        if (listBean != null) {
            order = listBean;

            orderId = listBean.getId();
            batchNo = listBean.getBatchNo();
            fromUserId = listBean.getFromUserId();

            // A fromOrderType of 2 labels the order 购买; any other value labels it 出售.
            if (listBean.getFromOrderType().equals("2")) {
                mTvBuy.setText("购买");
            } else {
                mTvBuy.setText("出售");
            }

            mTvType.setText(listBean.getSymbol());
            mTvSeller.setText(listBean.getSellerName());

            // Amounts arrive as strings and are truncated, not rounded, to two decimals: 12.349
            // becomes 12.34. toPlainString keeps large or tiny values out of exponent notation.
            // scaledTotalPrice is reused in the countdown text.
            BigDecimal totalPrice = new BigDecimal(listBean.getTotalPrice());
            totalPrice = totalPrice.setScale(2, RoundingMode.DOWN);
            String scaledTotalPrice = totalPrice.toPlainString();
            mTvPrice.setText(scaledTotalPrice + " " + listBean.getLegalType());

            BigDecimal legalPrice = new BigDecimal(listBean.getLegalPrice());
            legalPrice = legalPrice.setScale(2, RoundingMode.DOWN);
            String scaledPrice = legalPrice.toPlainString();

            mTvPr.setText(scaledPrice + " " + listBean.getLegalType() + "/" + listBean.getSymbol());

            // Volume is shown without trailing zeros rather than at a fixed scale.
            String scaledAmount = NumberFormatUtils.trimTrailingZeros(listBean.getVolume());
            mTvAmount.setText(scaledAmount + " " + listBean.getSymbol());
            mTvId.setText(batchNo);
            mTvTime.setText(listBean.getCreateDate());

            // 1 微信 2 支付宝 3 银行卡
            List<String> type = new ArrayList<>();
            bankList = new ArrayList<>();
            // Each entry is copied into bankList and given a label by its type; the first entry is
            // shown by default.
            if (listBean.getTopUserBankList() != null && listBean.getTopUserBankList().size() > 0) {
                bankList.addAll(listBean.getTopUserBankList());
                for (int i = 0; i < bankList.size(); i++) {
                    if (bankList.get(i).getType().equals("1")) {
                        type.add("微信");
                    } else if (bankList.get(i).getType().equals("2")) {
                        type.add("支付宝");
                    } else if (bankList.get(i).getType().equals("3")) {
                        type.add("银行卡");
                    }
                }
                showBankInfo(bankList.get(0));
                pickerView.setPicker(type);
            }

            // The timer length treats diffValues[0] as minutes and diffValues[1] as seconds. For
            // example, 14 and 30 give (14*60+30)*1000 = 870000 ms, ticking once a second.
            long[] diffValues = CommonUtils.getTimeDifferenceParts(listBean.getCurrentDate(), listBean.getExpireTime());
            // A timer is created only while none exists, so at most one countdown runs per
            // instance.
            if (countDownTimer == null) {
                long totalMillis = (diffValues[0] * 60L + diffValues[1]) * 1000L;
                countDownTimer = new CountDownTimer(totalMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // With 870000 ms left, totalSeconds is 870, which is stored in the field
                        // and shown as 14分30秒. The local remainingSeconds holds only the seconds
                        // part (30) and shadows the field.
                        int totalSeconds = (int) (millisUntilFinished / 1000);
                        remainingSeconds = totalSeconds;
                        int minutes = totalSeconds / 60;
                        int remainingSeconds = totalSeconds % 60;
                        // the seller name comes from another user and is shown as HTML
                        String sellerName = listBean.getSellerName();
                        if (sellerName != null) {
                            sellerName = TextUtils.htmlEncode(sellerName);
                        }

                        // Under one minute, the minutes part is dropped and only seconds are
                        // shown.
                        if (minutes > 0) {
                            String str = "待支付，请您于 <font color='#E34F4F'>" + minutes + "分" + remainingSeconds + "秒</font> 内向 " + sellerName + " 支付 <font color='#E34F4F'> " + scaledTotalPrice + "</font>" + listBean.getLegalType();
                            mTvDes.setText(Html.fromHtml(str));
                        } else {
                            String str = "待支付，请您于 <font color='#E34F4F'>" + remainingSeconds + "秒</font> 内向 " + sellerName + " 支付 <font color='#E34F4F'> " + scaledTotalPrice + "</font>" + listBean.getLegalType();
                            mTvDes.setText(Html.fromHtml(str));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // If the page is visible when time runs out, it opens the cancel page with
                        // status 0 and closes. Otherwise it marks the time as spent, so onResume
                        // closes the page instead.
                        if (!paused) {
                            openCancelPage(0, order, 2, "");
                            finish();
                        } else {
                            remainingSeconds = 0;
                        }
                    }
                };
                countDownTimer.start();
            }
        }
    }

    // 1 微信 2 支付宝 3 银行卡
    private void showBankInfo(MyOrderData.ListBean.BankList bank) {
        // Records the method's id as payId for the pay page. WeChat and Alipay entries show the
        // real name and keep the QR code id; bank cards show the bank name and clear qrcodeId. For
        // any other type the name is blank, while the icon, label and qrcodeId keep their previous
        // values.
        String name = "";
        String payNo = bank.getPayNo();
        String type = bank.getType();
        payId = bank.getId();
        if (type.equals("1")) {
            mTvBank.setText("微信");
            name = bank.getRealName();
            qrcodeId = bank.getQrcodeId();
            Glide.with(this)
                    .load(R.mipmap.iv_wechat).into(mIvBank);
        } else if (type.equals("2")) {
            mTvBank.setText("支付宝");
            name = bank.getRealName();
            qrcodeId = bank.getQrcodeId();
            Glide.with(this)
                    .load(R.mipmap.iv_payment)
                    .into(mIvBank);
        } else if (type.equals("3")) {
            mTvBank.setText("银行卡");
            name = bank.getBankName();
            Glide.with(this)
                    .load(R.mipmap.iv_otc_yinghang)
                    .into(mIvBank);
            qrcodeId = "";
        }

        mTvName.setText(name);
        mTvMail.setText(payNo);
    }

    protected CoinContract.CoinPresenter createOrderPresenter() {
        return new CoinPresenter2(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_otc_buy_detail;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Handles a timer that finished while paused: the page closes as soon as it is visible
        // again.
        if (remainingSeconds == 0) {
            openCancelPage(0, order, 2, "");
            finish();
        }
        paused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Posted on every destroy, whatever became of the order.
        EventBus.getDefault().post(new OrderEvent("1", null, null));
    }

    @Override
    public void showCoinOrder(MyOrderData.ListBean listBean) {

    }

    @Override
    public void showCoinOrderStatus(MyOrderData.ListBean listBean) {

    }

    @Override
    public void showCoinOrderDetail(MyOrderData.ListBean listBean) {
        // Opens the cancel page with the status and update date from the returned detail, but with
        // the order held here. It then stops the countdown so onFinish cannot open a second cancel
        // page.
        openCancelPage(listBean.getStatus(), order, 2, listBean.getUpdateDate());
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void onCoinLoadStart() {

    }

    @Override
    public void onCoinLoadEnd() {

    }


    /**
     * type is sent as status and dataType as type. The expiry paths always pass status 0, type 2
     * and an empty time.
     */
    private void openCancelPage(int type, MyOrderData.ListBean data, int dataType, String time) {
        Intent intent = new Intent(this, WOTCCancelActivity.class);
        intent.putExtra("status", type);
        intent.putExtra("data", data);
        intent.putExtra("type", dataType);
        intent.putExtra("time", time);
        startActivity(intent);
    }
}
