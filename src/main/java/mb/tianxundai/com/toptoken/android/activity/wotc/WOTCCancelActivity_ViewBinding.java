/*
 * Fills each @BindView field of WOTCCancelActivity from the inflated view tree in the constructor,
 * and clears the same fields in unbind. Every field that initView and initData read is set here,
 * so binding must happen before them. unbind can succeed once; after it the activity holds no view
 * references.
 */
package mb.tianxundai.com.toptoken.android.activity.wotc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class WOTCCancelActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the guard against a second unbind.
   */
  private WOTCCancelActivity target;

  @UiThread
  public WOTCCancelActivity_ViewBinding(WOTCCancelActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type. The quoted
    // field name goes into the error raised when the id is missing or the type does not match.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRlSell = Utils.findRequiredViewAsType(source, R.id.otc_cancel_rl_sell, "field 'mRlSell'", RelativeLayout.class);
    target.mTvIssue = Utils.findRequiredViewAsType(source, R.id.otc_cancel_tv_issue, "field 'mTvIssue'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.otc_cancel_tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.otc_cancel_tv_buy, "field 'mTvBuy'", TextView.class);
    target.mTvBuyType = Utils.findRequiredViewAsType(source, R.id.otc_cancel_tv_buy_type, "field 'mTvBuyType'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.otc_cancel_iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mIvPay = Utils.findRequiredViewAsType(source, R.id.otc_cancel_iv_pay, "field 'mIvPay'", ImageView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.otc_cancel_iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.otc_cancel_tv_pay, "field 'mTvPay'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.otc_cancel_tv_name, "field 'mTvName'", TextView.class);
    target.mTvMail = Utils.findRequiredViewAsType(source, R.id.otc_cancel_tv_mail, "field 'mTvMail'", TextView.class);
    target.mTvSell = Utils.findRequiredViewAsType(source, R.id.otc_cancel_tv_seller, "field 'mTvSell'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.otc_cancel_tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPr = Utils.findRequiredViewAsType(source, R.id.otc_cancel_tv_pr, "field 'mTvPr'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.otc_cancel_tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.otc_cancel_tv_id, "field 'mTvId'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.otc_cancel_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCancelTime = Utils.findRequiredViewAsType(source, R.id.otc_cancel_tv_cancel_time, "field 'mTvCancelTime'", TextView.class);
    target.mRlTime = Utils.findRequiredViewAsType(source, R.id.otc_cancel_rl_time, "field 'mRlTime'", RelativeLayout.class);
    target.mIvCopy = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_copy, "field 'mIvCopy'", ImageView.class);
    target.mIvCopy1 = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_copy1, "field 'mIvCopy1'", ImageView.class);
    // mVPay is declared as a plain View, so it needs only the lookup, with no cast.
    target.mVPay = Utils.findRequiredView(source, R.id.otc_cancel_v_pay, "field 'mVPay'");
    target.mLlPay = Utils.findRequiredViewAsType(source, R.id.otc_cancel_ll_pay, "field 'mLlPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WOTCCancelActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above rejects any later call.
    this.target = null;

    // Nulling every field drops the activity's references to the views; any code touching these
    // fields afterwards sees null.
    target.mTitleBar = null;
    target.mRlSell = null;
    target.mTvIssue = null;
    target.mTvStatus = null;
    target.mTvBuy = null;
    target.mTvBuyType = null;
    target.mIvIcon = null;
    target.mIvPay = null;
    target.mIvArrow = null;
    target.mTvPay = null;
    target.mTvName = null;
    target.mTvMail = null;
    target.mTvSell = null;
    target.mTvPrice = null;
    target.mTvPr = null;
    target.mTvAmount = null;
    target.mTvId = null;
    target.mTvTime = null;
    target.mTvCancelTime = null;
    target.mRlTime = null;
    target.mIvCopy = null;
    target.mIvCopy1 = null;
    target.mVPay = null;
    target.mLlPay = null;
  }
}
