/*
 * Shows one OTC order, either as the paying buyer (isPay extra) or as the other side following the
 * order, and acts on it through the bottom button. initData fills the matching panel from the
 * intent and starts a countdown that opens WOTCCancelActivity when it runs out. Outside pay mode
 * it also polls the order every five seconds through the presenter. The presenter answers through
 * the CoinView callbacks, which switch panels by order status or leave the screen. The click
 * handlers, the timer and the lifecycle methods share the polling Disposable, the paused flag and
 * remainingSeconds; polling stops on pause and restarts on resume.
 */
package mb.tianxundai.com.toptoken.android.activity.wotc;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.accept.AcceptanceActivity;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.android.event.OrderEvent;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.CoinContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.CoinPresenter2;
import mb.tianxundai.com.toptoken.android.mvp.model.CoinData;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.SupportPayBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ClipboardUtils;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.view.CancelRuleDialog;
import mb.tianxundai.com.toptoken.view.ImagePreviewDialog;

import org.greenrobot.eventbus.EventBus;

public class WOTCPayActivity extends BaseTopActivity<CoinContract.CoinPresenter> implements CoinContract.CoinView {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.otc_buy_pay_tv_done)
    TextView mTvDone;
    @BindView(R.id.otc_buy_pay_sv_cancel)
    ScrollView mSvCancel;
    @BindView(R.id.otc_buy_pay_sv_pay)
    ScrollView mSvPay;
    @BindView(R.id.otc_cancel_rl_sell)
    RelativeLayout mRlSell;
    @BindView(R.id.otc_pay_tv_name)
    TextView mTvName;
    @BindView(R.id.otc_pay_tv_type)
    TextView mTvType;
    @BindView(R.id.otc_pay_tv_num)
    TextView mTvNum;
    @BindView(R.id.otc_buy_pay_tv_time)
    TextView mTvTime;
    @BindView(R.id.otc_buy_pay_tv_price)
    TextView mTvPrice;
    @BindView(R.id.otc_buy_pay_tv_price1)
    TextView mTvPrice1;
    @BindView(R.id.otc_buy_pay_tv_time1)
    TextView mTvTime1;
    @BindView(R.id.otc_pay_tv_sell)
    TextView mTvSell;
    @BindView(R.id.otc_pay_tv_price)
    TextView mTvPrice2;
    @BindView(R.id.otc_pay_tv_pr)
    TextView mTvPrice3;
    @BindView(R.id.otc_pay_tv_amount)
    TextView mTvAmount;
    @BindView(R.id.otc_pay_tv_id)
    TextView mTvId;
    @BindView(R.id.otc_pay_tv_time)
    TextView mTvTime2;
    @BindView(R.id.otc_buy_pay_tv_zz)
    TextView mTvZz;
    @BindView(R.id.otc_buy_pay_ll_zf)
    LinearLayout mLlZf;
    @BindView(R.id.otc_buy_detail_pay_arrow)
    ImageView mIvCopy1;
    @BindView(R.id.otc_buy_detail_pay_copy)
    ImageView mIvCopy2;
    @BindView(R.id.otc_buy_detail_pay_code)
    ImageView mIvCode;
    @BindView(R.id.otc_pay_num_copy)
    ImageView mIvNumCopy;
    @BindView(R.id.otc_buy_detail_cancel_copy1)
    ImageView mIvPayCopy1;
    @BindView(R.id.otc_buy_detail_cancel_copy)
    ImageView mIvPayCopy;
    @BindView(R.id.otc_buy_pay_et_pwd)
    EditText mEtPwd;
    private boolean isPayMode; //true付款状态    false撤销状态
    /**
     * From the "sell" extra. It picks the cancel status "-2" over "-1", and decides which toast is
     * shown and how many screens are closed after paying. It is also passed on to the cancel page.
     */
    private boolean isSellMode;
    private String orderId;
    private String fromUserId;
    private String batchNo;
    /**
     * Seconds left at the last tick. It starts at 1 so onResume never treats a fresh screen as
     * expired. 0 means the timer ended while paused, and -1 means the cancel page has already been
     * opened.
     */
    private int remainingSeconds = 1;
    private CountDownTimer countDownTimer;
    private String payId;//收款方式
    private String qrCode;//收款二维码
    /**
     * Current polling subscription. Each startOrderPolling overwrites it, so callers dispose the
     * previous one first to keep two streams from polling at once.
     */
    private Disposable disposable;
    /**
     * Set in onPause and cleared in onResume, so that onFinish can tell whether the screen is in
     * the foreground.
     */
    private boolean paused = false;
    private MyOrderData.ListBean order;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return providePresenter();
    }
    protected CoinContract.CoinPresenter providePresenter() {
        return new CoinPresenter2(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_otc_pay;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        // The button's role depends on which panel is visible. On the cancel panel it offers
        // cancelling the order; otherwise it submits the trade password.
        CommonUtils.setThrottledClickListener(mTvDone, v -> {
            if (mSvCancel.getVisibility() == View.VISIBLE) {
                // Polling stops while the dialog is open so that a status change cannot swap the
                // panels under it. onCancel restarts polling and onConfirm does not.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                //点击取消
                CancelRuleDialog cancelRuleDialog = new CancelRuleDialog(WOTCPayActivity.this, false, new CancelRuleDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        SupportPayBean supportPayBean = new SupportPayBean();
                        supportPayBean.setId(orderId);
                        // The cancel request carries status "-2" in sell mode and "-1" otherwise,
                        // with the same order id and batch number.
                        if (isSellMode) {
                            supportPayBean.setStatus("-2");
                        } else {
                            supportPayBean.setStatus("-1");
                        }
                        supportPayBean.setBatchNo(batchNo);
                        presenter.loadCoinPay(supportPayBean);
                    }

                    @Override
                    public void onCancel() {
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        startOrderPolling();
                    }
                });
                cancelRuleDialog.show();
            } else {
                //提交
                String pwd = mEtPwd.getText().toString().trim();
                // An empty or whitespace-only password stops here with a prompt, and no request is
                // sent.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.show("请输入交易密码");
                    return;
                }
                // Pay mode sends status "1" with the chosen payment method id; the other mode
                // sends the password to loadCoinDetail. In both cases the output of
                // SecureStorage.signWithSalt is sent, not the typed text.
                if (isPayMode) {
                    //点击付款
                    SupportPayBean supportPayBean = new SupportPayBean();
                    supportPayBean.setPassword(SecureStorage.signWithSalt(pwd));
                    supportPayBean.setId(orderId);
                    supportPayBean.setStatus("1");
                    supportPayBean.setSupportPay(payId);
                    supportPayBean.setBatchNo(batchNo);
                    presenter.loadCoinPay(supportPayBean);
                } else {
                    CoinData coinData = new CoinData();
                    coinData.setOrderId(orderId);
                    coinData.setUserId(UserHelper.getUserId2());
                    coinData.setPassword(SecureStorage.signWithSalt(pwd));
                    presenter.loadCoinDetail(coinData); //需要交易密码
                }
            }
        });
        CommonUtils.setThrottledClickListener(mRlSell, v -> {
            Intent intent = new Intent(WOTCPayActivity.this, AcceptanceActivity.class);
            intent.putExtra("id", fromUserId);
            startActivity(intent);
        });

        // Each copy button copies one shown field: the name, type, account number, batch number or
        // total price.
        CommonUtils.setThrottledClickListener(mIvCopy1, v -> {
            ClipboardUtils.copyText(mTvName.getText());
            showToast(getResources().getString(R.string.copysuccess));
        });
        CommonUtils.setThrottledClickListener(mIvCopy2, v -> {
            ClipboardUtils.copyText(mTvType.getText());
            showToast(getResources().getString(R.string.copysuccess));
        });
        CommonUtils.setThrottledClickListener(mIvCode, v -> {
            if (!TextUtils.isEmpty(qrCode)) {
                ImagePreviewDialog previewDialog = new ImagePreviewDialog(WOTCPayActivity.this, qrCode);
                previewDialog.show();
            }
        });
        CommonUtils.setThrottledClickListener(mIvNumCopy, v -> {
            ClipboardUtils.copyText(mTvNum.getText());
            showToast(getResources().getString(R.string.copysuccess));
        });
        CommonUtils.setThrottledClickListener(mIvPayCopy1, v -> {
            ClipboardUtils.copyText(mTvId.getText());
            showToast(getResources().getString(R.string.copysuccess));
        });
        CommonUtils.setThrottledClickListener(mIvPayCopy, v -> {
            ClipboardUtils.copyText(mTvPrice2.getText());
            showToast(getResources().getString(R.string.copysuccess));
        });
    }

    @Override
    protected void initData() {
        isPayMode = getIntent().getBooleanExtra("isPay", false);
        isSellMode = getIntent().getBooleanExtra("sell", false);
        order = (MyOrderData.ListBean) getIntent().getSerializableExtra("data");
        orderId = order.getId();
        batchNo = order.getBatchNo();
        fromUserId = order.getFromUserId();
        String price;//订单单价
        String totalPrice;//订单总价
        int time = 0;
        // Pay mode takes the payee details and the countdown length straight from the intent. The
        // other mode derives both from the order.
        if (isPayMode) {
            mTitleBar.setTitle("购买" + order.getSymbol());
            String name = getIntent().getStringExtra("name");
            String type = getIntent().getStringExtra("type");
            String num = getIntent().getStringExtra("number");
            qrCode = getIntent().getStringExtra("code");
            payId = getIntent().getStringExtra("payId");
            time = getIntent().getIntExtra("time", 0);
            mSvPay.setVisibility(View.VISIBLE);
            mSvCancel.setVisibility(View.GONE);
            mTvDone.setText("已完成付款");
            mTvName.setText(name);
            mTvType.setText(type);
            mTvNum.setText(num);
            // With a QR code the image is shown and the number copy button hidden; without one it
            // is the reverse.
            if (!TextUtils.isEmpty(qrCode)) {
                mIvCode.setVisibility(View.VISIBLE);
                mIvNumCopy.setVisibility(View.GONE);
                Glide.with(this).load(qrCode).into(mIvCode);
            } else {
                mIvCode.setVisibility(View.GONE);
                mIvNumCopy.setVisibility(View.VISIBLE);
            }
            // The total price is cut, not rounded, to two decimals and printed without an
            // exponent, so "123.459" becomes "123.45".
            totalPrice = new BigDecimal(order.getTotalPrice()).setScale(2, RoundingMode.DOWN).toPlainString();
            mTvPrice1.setText(totalPrice + " " + order.getLegalType());

        } else {
            mTitleBar.setTitle("出售" + order.getSymbol());
            totalPrice = new BigDecimal(order.getTotalPrice()).setScale(2, RoundingMode.DOWN).toPlainString();
            mTvPrice.setText(totalPrice + " " + order.getLegalType());
            // The countdown length in seconds comes from the first two parts of the difference
            // between current date and expiry: parts {4, 30} give 4*60+30 = 270.
            long[] timeDifference = CommonUtils.getTimeDifferenceParts(order.getCurrentDate(), order.getExpireTime());
            time = (int) (timeDifference[0] * 60 + timeDifference[1]);
            // Only the first bank entry is shown. A type other than "1", "2" or "3" leaves the
            // type text unchanged.
            if (order.getTopUserBankList() != null && order.getTopUserBankList().size() > 0) {
                mTvName.setText(order.getTopUserBankList().get(0).getRealName());
                String bank = order.getTopUserBankList().get(0).getType();//1微信，2支付宝，3银行
                if (bank.equals("1")) {
                    mTvType.setText("微信");
                } else if (bank.equals("2")) {
                    mTvType.setText("支付宝");
                } else if (bank.equals("3")) {
                    mTvType.setText("银行卡");
                }
                mTvNum.setText(order.getTopUserBankList().get(0).getPayNo());
            }
            mTvSell.setText(order.getSellerName());
            mTvPrice2.setText(totalPrice + " " + order.getLegalType());
            price = new BigDecimal(order.getLegalPrice()).setScale(2, RoundingMode.DOWN).toPlainString();
            mTvPrice3.setText(price + " " + order.getLegalType() + "/" + order.getSymbol());
            mTvAmount.setText(NumberFormatUtils.trimTrailingZeros(order.getVolume()) + " " + order.getSymbol());
            mTvId.setText(order.getBatchNo());
            mTvTime2.setText(order.getCreateDate());
            startOrderPolling();
        }
        // The null check stops a repeated initData call from starting a second timer. A time of 0
        // or less ends the countdown at once through onFinish.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, truncated: 125400 ms gives 125, shown as "2分5秒". Under a
                    // minute only seconds are shown, such as "45秒".
                    remainingSeconds = (int) (millisUntilFinished / 1000);
                    int minutes = remainingSeconds / 60;
                    int seconds = remainingSeconds % 60;
                    String timeString;
                    if (minutes > 0) {
                        timeString = minutes + "分" + seconds + "秒";
                        mTvTime1.setText(timeString);
                        mTvTime.setText(timeString);
                    } else {
                        timeString = seconds + "秒";
                        mTvTime1.setText(timeString);
                        mTvTime.setText(timeString);
                    }
                }

                @Override
                public void onFinish() {
                    // In the foreground, the cancel page opens with status 0, with type 3 in pay
                    // mode and 2 otherwise. While paused, onFinish only records 0 for onResume to
                    // act on.
                    if (!paused){
                        if (isPayMode) {
                            openCancelPage(0, order, 3, "");
                        } else {
                            openCancelPage(0, order, 2, "");
                        }
                        remainingSeconds = -1;
                    } else {
                        remainingSeconds = 0;
                    }
                }
            };
            countDownTimer.start();
        }
    }

    private void startOrderPolling() {
        // The stream ticks at once and then every five seconds, and observeOn runs each
        // presenter.loadCoin call on the IO scheduler. Because onError is empty, an error ends
        // polling until onResume or the dialog's onCancel starts it again.
        Observable.interval(0, 5, TimeUnit.SECONDS).observeOn(Schedulers.io()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                pollOrder(aLong);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void pollOrder(Long aLong) {
        presenter.loadCoin(orderId);
    }

    @Override
    public void onCoinLoadStart() {
    }

    @Override
    public void onCoinLoadEnd() {
    }

    @Override
    public void showCoinOrder(MyOrderData.ListBean orderDetailData) {
        if (orderDetailData != null && orderDetailData.getStatus() == 0) {
            mSvCancel.setVisibility(View.VISIBLE);
            mSvPay.setVisibility(View.GONE);
            mTvDone.setText("取 消 交 易");
        } else if (orderDetailData != null && orderDetailData.getStatus() == 1) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            //轮询到付款状态
            mSvPay.setVisibility(View.VISIBLE);
            mSvCancel.setVisibility(View.GONE);
            mTvZz.setVisibility(View.VISIBLE);
            mLlZf.setVisibility(View.VISIBLE);
            mTvDone.setText("确 认 放 行");
            mTvPrice1.setText(order.getTotalPrice() + " " + order.getLegalType());
        }
    }

    @Override
    public void showCoinOrderDetail(MyOrderData.ListBean orderDetailData) {
        if (mSvCancel.getVisibility() == View.VISIBLE) {
            openCancelPage(orderDetailData.getStatus(), order, 3, orderDetailData.getUpdateDate());
        } else {
            if (isSellMode) {
                showToast("已完成付款,请等待用户放行");
                finishTopActivities(2);
            } else {
                showToast("已完成付款,请等待承兑商放行");
                finishTopActivities(3);
            }
        }
    }

    @Override
    public void showCoinOrderStatus(MyOrderData.ListBean orderDetailData) {
        openCancelPage(2, order, 2, orderDetailData.getUpdateDate());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isPayMode) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            startOrderPolling();
        }
        if (remainingSeconds == 0) {
            if (isPayMode) {
                openCancelPage(0, order, 3, "");
            } else {
                openCancelPage(0, order, 2, "");
            }
            remainingSeconds = -1;
        }
        paused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        paused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBus.getDefault().post(new OrderEvent("1", null, null));
    }

    /**
     * Opens WOTCCancelActivity with the given status, order, type and time text plus the current
     * sell flag. This screen is not finished.
     */
    private void openCancelPage(int status, MyOrderData.ListBean order, int type, String time) {
        Intent intent = new Intent(WOTCPayActivity.this, WOTCCancelActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("data", order);
        intent.putExtra("type", type);
        intent.putExtra("time", time);
        intent.putExtra("sell", isSellMode);
        startActivity(intent);
    }
}
