/*
 * Shows the detail screen for one OTC order, built entirely from intent extras: initData reads the
 * "data" order bean plus "status", "type", "sell" and "time", fills the bound views, and picks the
 * status label, icons and a red-highlighted time message for each status. initView wires throttled
 * clicks: the seller row opens AcceptanceActivity, two icons copy the price and the order number,
 * and the issue button sends a SupportPayBean with status "3" through the presenter. The presenter
 * answers in showSupportPayResult, which posts an OrderEvent, opens the V5 customer chat and
 * switches the screen into the appeal state. Back navigation is routed through sourceType, and
 * destruction posts another OrderEvent.
 */
package mb.tianxundai.com.toptoken.android.activity.wotc;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.v5kf.client.lib.V5ClientAgent;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.EventBus;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.accept.AcceptanceActivity;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.OrderEvent;
import mb.tianxundai.com.toptoken.android.mvp.contract.SupportPayContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.SupportPayResultPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.SupportPayBean;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ClipboardUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class WOTCCancelActivity extends BaseTopActivity<SupportPayContract.SupportPayPresenter> implements SupportPayContract.SupportPayView {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.otc_cancel_rl_sell)
    RelativeLayout mRlSell;
    @BindView(R.id.otc_cancel_tv_issue)
    TextView mTvIssue;
    @BindView(R.id.otc_cancel_tv_status)
    TextView mTvStatus;
    @BindView(R.id.otc_cancel_tv_buy)
    TextView mTvBuy;
    @BindView(R.id.otc_cancel_tv_buy_type)
    TextView mTvBuyType;
    @BindView(R.id.otc_cancel_iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.otc_cancel_iv_pay)
    ImageView mIvPay;
    @BindView(R.id.otc_cancel_iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.otc_cancel_tv_pay)
    TextView mTvPay;
    @BindView(R.id.otc_cancel_tv_name)
    TextView mTvName;
    @BindView(R.id.otc_cancel_tv_mail)
    TextView mTvMail;
    @BindView(R.id.otc_cancel_tv_seller)
    TextView mTvSell;
    @BindView(R.id.otc_cancel_tv_price)
    TextView mTvPrice;
    @BindView(R.id.otc_cancel_tv_pr)
    TextView mTvPr;
    @BindView(R.id.otc_cancel_tv_amount)
    TextView mTvAmount;
    @BindView(R.id.otc_cancel_tv_id)
    TextView mTvId;
    @BindView(R.id.otc_cancel_tv_time)
    TextView mTvTime;
    @BindView(R.id.otc_cancel_tv_cancel_time)
    TextView mTvCancelTime;
    @BindView(R.id.otc_cancel_rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.otc_buy_detail_copy)
    ImageView mIvCopy;
    @BindView(R.id.otc_buy_detail_copy1)
    ImageView mIvCopy1;
    @BindView(R.id.otc_cancel_v_pay)
    View mVPay;
    @BindView(R.id.otc_cancel_ll_pay)
    LinearLayout mLlPay;

    /**
     * orderId and batchNo are copied from the order bean in initData and read later by the issue
     * click; fromUserId becomes the "id" extra handed to AcceptanceActivity.
     */
    private String orderId, batchNo, fromUserId;
    /**
     * Value of the "sell" extra. Together with the order's fromOrderType it decides the buy/sell
     * label and which party each status message names.
     */
    private boolean isSell;
    /**
     * Value of the "type" extra, 0 when absent; it is kept only to pass to finishTopActivities on
     * back or title-bar left click.
     */
    private int sourceType;

    @Override
    protected MvpContract.Presenter createPresenter() {
        // Delegates to buildPresenter, which gives the presenter this activity as its view, so
        // presenter results come back through showSupportPayResult.
        return buildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_otc_cancel;
    }

    protected boolean useButterKnife() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        // The activity itself receives the title-bar callbacks, which is how onLeftClick below
        // gets called.
        mTitleBar.setOnTitleBarListener(this);
        // Passes fromUserId as the "id" extra. fromUserId is only set in initData, so a click
        // before that would send null.
        CommonUtils.setThrottledClickListener(mRlSell, view -> {
            Intent intent = new Intent(this, AcceptanceActivity.class);
            intent.putExtra("id", fromUserId);
            startActivity(intent);
        });

        CommonUtils.setThrottledClickListener(mTvIssue, view -> {
            // Builds the appeal request from the ids saved in initData, with status "3", the same
            // code initData treats as the appeal state; the reply arrives in showSupportPayResult.
            SupportPayBean supportPayBean = new SupportPayBean();
            supportPayBean.setId(orderId);
            supportPayBean.setBatchNo(batchNo);
            supportPayBean.setStatus("3");
            presenter.loadSupportPay(supportPayBean);
        });

        CommonUtils.setThrottledClickListener(mIvCopy, view -> {
            // Copies the whole displayed price text, suffix included: a total of 12.349 is copied
            // as "12.34 " followed by the legal type, not as a bare number.
            ClipboardUtils.copyText(mTvPrice.getText());
            showToast(getResources().getString(R.string.copysuccess));
        });
        CommonUtils.setThrottledClickListener(mIvCopy1, view -> {
            // Copies the order's batch number, which initData writes into mTvId.
            ClipboardUtils.copyText(mTvId.getText());
            showToast(getResources().getString(R.string.copysuccess));
        });
    }

    @Override
    protected void initData() {
        // status defaults to 0 when absent, which falls into the cancelled branch below.
        int status = getIntent().getIntExtra("status", 0);
        sourceType = getIntent().getIntExtra("type", 0);
        isSell = getIntent().getBooleanExtra("sell", false);
        String time = getIntent().getStringExtra("time");
        // The "data" extra is required: every later line dereferences mData, and getFromOrderType
        // must be non-null for the equals calls.
        MyOrderData.ListBean mData = (MyOrderData.ListBean) getIntent().getSerializableExtra("data");
        orderId = mData.getId();
        batchNo = mData.getBatchNo();
        fromUserId = mData.getFromUserId();
        // The sell label appears when isSell matches fromOrderType "2" (true with "2", or false
        // with anything else), and the buy label otherwise, so the same order reads oppositely for
        // the two sides.
        if (isSell) {
            if (mData.getFromOrderType().equals("2")) {
                mTvBuy.setText("出售");
            } else {
                mTvBuy.setText("购买");
            }
        } else {
            if (mData.getFromOrderType().equals("2")) {
                mTvBuy.setText("购买");
            } else {
                mTvBuy.setText("出售");
            }
        }
        mTvBuyType.setText(mData.getSymbol());
        // Only the first payment entry is shown; a null or empty list leaves the payment rows as
        // the layout defines them.
        if (mData.getTopUserBankList() != null && mData.getTopUserBankList().size() > 0) {
            String type = mData.getTopUserBankList().get(0).getType();
            // Types "1", "2" and "3" pick the label and icon; any other type leaves both untouched
            // but still fills name and account.
            if (type.equals("1")) {
                mTvPay.setText("微信");
                Glide.with(this).load(R.mipmap.iv_wechat).into(mIvPay);
            } else if (type.equals("2")) {
                mTvPay.setText("支付宝");
                Glide.with(this).load(R.mipmap.iv_payment).into(mIvPay);
            } else if (type.equals("3")) {
                mTvPay.setText("银行卡");
                Glide.with(this).load(R.mipmap.iv_otc_yinghang).into(mIvPay);
            }
            String account = mData.getTopUserBankList().get(0).getPayNo();
            // Prefers the real name; if it is empty, the last name and first name are joined with
            // no separator.
            String name = !TextUtils.isEmpty(mData.getTopUserBankList().get(0).getRealName()) ? mData.getTopUserBankList().get(0).getRealName() : mData.getTopUserBankList().get(0).getLastName() + mData.getTopUserBankList().get(0).getFirstName();
            mTvName.setText(name);
            mTvMail.setText(account);
        }
        mTvSell.setText(mData.getSellerName());
        // Truncates rather than rounds to two decimals, so 12.349 gives "12.34", and toPlainString
        // keeps it out of exponent form. This same string is reused in the status 1 and 2
        // messages.
        String price = new BigDecimal(mData.getTotalPrice()).setScale(2, RoundingMode.DOWN).toPlainString();
        mTvPrice.setText(price + " " + mData.getLegalType());
        // The unit price is truncated the same way and shown as price, legal type, a slash, then
        // the symbol.
        String Price = new BigDecimal(mData.getLegalPrice()).setScale(2, RoundingMode.DOWN).toPlainString();
        mTvPr.setText(Price + " " + mData.getLegalType() + "/" + mData.getSymbol());
        mTvAmount.setText(NumberFormatUtils.trimTrailingZeros(mData.getVolume()) + " " + mData.getSymbol());
        mTvId.setText(mData.getBatchNo());
        mTvTime.setText(mData.getCreateDate());

        // Time falls back from the "time" extra to the order's update date, then to an empty
        // string, so the messages below never insert null.
        if (TextUtils.isEmpty(time)) {
            if (!TextUtils.isEmpty(mData.getUpdateDate())) {
                time = mData.getUpdateDate();
            } else {
                time = "";
            }
        }
        // Every status at or below 0 counts as cancelled and hides the payment rows. Only -3, -2
        // and -1 set a message, so 0 or lower codes show the time row with whatever text it
        // already holds.
        if (status <= 0) {//已取消
            mTvStatus.setText("已取消");
            mTvStatus.setTextColor(Color.parseColor("#E34F4F"));
            mTvIssue.setVisibility(View.VISIBLE);
            mVPay.setVisibility(View.GONE);
            mLlPay.setVisibility(View.GONE);
            Glide.with(this).load(R.mipmap.icon_cancel).into(mIvIcon);
            Glide.with(this).load(R.mipmap.icon_ok).into(mIvArrow);
            // -3 gives the timeout message. -2 and -1 name either the user or the counterparty
            // depending on isSell, mirrored between the two codes. The font tags make
            // Html.fromHtml colour the time red.
            if (status == -3) {
                String replace = "<font color='#E34F4F'>" + time + "</font> 超时取消";
                mTvCancelTime.setText(Html.fromHtml(replace));
            } else if (status == -2) {
                String replace = isSell ? "您于 <font color='#E34F4F'>" + time + "</font> 取消订单" : mData.getToRealName() + "于 <font color='#E34F4F'>" + time + "</font> 取消订单";
                mTvCancelTime.setText(Html.fromHtml(replace));
            } else if (status == -1) {
                String replace = isSell ? mData.getToRealName() + "于 <font color='#E34F4F'>" + time + "</font> 取消订单" : "您于 <font color='#E34F4F'>" + time + "</font> 取消订单";
                mTvCancelTime.setText(Html.fromHtml(replace));
            }
            mRlTime.setVisibility(View.VISIBLE);
        } else if (status == 1) {//已付款
            mTvStatus.setText("已付款");
            mTvStatus.setTextColor(Color.parseColor("#333333"));
            mTvIssue.setVisibility(View.VISIBLE);
            // This is the only branch that hides the status icon; the arrow icon still loads
            // icon_ok.
            mIvIcon.setVisibility(View.GONE);
            Glide.with(this).load(R.mipmap.icon_ok).into(mIvArrow);
            String replace = isSell ? (mData.getFromOrderType().equals("2") ? mData.getSellerName() + "于 <font color='#E34F4F'>" + time + "</font> 内向您支付 <font color='#E34F4F'> " + price + "</font>" + mData.getLegalType() : "您于 <font color='#E34F4F'>" + time + "</font> 内向 " + mData.getToRealName() + " 支付 <font color='#E34F4F'> " + price + "</font>" + mData.getLegalType()) : (mData.getFromOrderType().equals("2") ? "您于 <font color='#E34F4F'>" + time + "</font> 内向 " + mData.getSellerName() + " 支付 <font color='#E34F4F'> " + price + "</font>" + mData.getLegalType() : mData.getSellerName() + "于 <font color='#E34F4F'>" + time + "</font> 内向您支付 <font color='#E34F4F'> " + price + "</font>" + mData.getLegalType());
            mTvCancelTime.setText(Html.fromHtml(replace));
            mRlTime.setVisibility(View.VISIBLE);
        } else if (status == 2) {//已完成
            mTvStatus.setText("已完成");
            mTvStatus.setTextColor(Color.parseColor("#2588E9"));
            mTvIssue.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.mipmap.otc_check_selete).into(mIvIcon);
            Glide.with(this).load(R.mipmap.icon_ok).into(mIvArrow);
            // Uses the same four-way choice as status 1, except that the isSell-with-"2" case
            // names getToRealName instead of getSellerName.
            String replace = isSell ? (mData.getFromOrderType().equals("2") ? mData.getToRealName() + "于 <font color='#E34F4F'>" + time + "</font> 内向 您 支付 <font color='#E34F4F'> " + price + "</font>" + mData.getLegalType() : "您于 <font color='#E34F4F'>" + time + "</font> 内向 " + mData.getSellerName() + " 支付 <font color='#E34F4F'> " + price + "</font>" + mData.getLegalType()) : (mData.getFromOrderType().equals("2") ? "您于 <font color='#E34F4F'>" + time + "</font> 内向 " + mData.getSellerName() + " 支付 <font color='#E34F4F'> " + price + "</font>" + mData.getLegalType() : mData.getSellerName() + "于 <font color='#E34F4F'>" + time + "</font> 内向 您 支付 <font color='#E34F4F'> " + price + "</font>" + mData.getLegalType());
            mTvCancelTime.setText(Html.fromHtml(replace));
            mRlTime.setVisibility(View.VISIBLE);
        } else if (status == 3) {//申诉中
            mTvStatus.setText("申诉中");
            mTvStatus.setTextColor(Color.parseColor("#E34F4F"));
            mTvIssue.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.mipmap.icon_shensu).into(mIvIcon);
            Glide.with(this).load(R.mipmap.icon_ok).into(mIvArrow);
            mRlTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSupportPayResult(TopResult topResult) {
        // A null result changes nothing, so the screen keeps its prior state.
        if (topResult != null) {
            // The event carries the status text read before it is overwritten below, so listeners
            // get the state the order was in when the appeal was sent.
            EventBus.getDefault().post(new OrderEvent(mTvStatus.getText().toString(), null, null));
            // Chat options: 10 messages are loaded on open and on refresh, voice and avatars are
            // enabled, and the default open mode is passed as its ordinal int.
            Bundle kfBundle = new Bundle();
            kfBundle.putInt("numOfMessagesOnRefresh", 10);
            kfBundle.putInt("numOfMessagesOnOpen", 10);
            kfBundle.putBoolean("enableVoice", true);
            kfBundle.putBoolean("showAvatar", true);
            kfBundle.putInt("clientOpenMode", V5ClientAgent.ClientOpenMode.clientOpenModeDefault.ordinal());
            V5ClientAgent.getInstance().startV5ChatActivityWithBundle(this, kfBundle);
            // Puts the screen into the same state as the status 3 branch of initData, except that
            // the arrow icon is not reloaded.
            mTvStatus.setText("申诉中");
            mTvStatus.setTextColor(Color.parseColor("#E34F4F"));
            mRlTime.setVisibility(View.GONE);
            Glide.with(this).load(R.mipmap.icon_shensu).into(mIvIcon);
        }
    }

    protected SupportPayContract.SupportPayPresenter buildPresenter() {
        return new SupportPayResultPresenter(this);
    }

    @Override
    public void onLeftClick(View v) {
        // Both the title-bar back and the system back call finishTopActivities with the launch
        // "type" extra.
        finishTopActivities(sourceType);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling does not run here.
        finishTopActivities(sourceType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts an OrderEvent with "1" on every destroy. When an appeal was made earlier,
        // listeners therefore receive a second event after the one sent in showSupportPayResult.
        EventBus.getDefault().post(new OrderEvent("1", null, null));
    }
}
