/*
 * Binds the twenty views of WOTCBuyDetailActivity's layout to its annotated fields and clears them
 * again. The constructor finds each view by id under the given root and casts it to the field's
 * declared class. unbind drops the activity reference and nulls every field, and succeeds only
 * once per binding object.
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

public class WOTCBuyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks a binding that was already
   * cleared.
   */
  private WOTCBuyDetailActivity target;

  /**
   * Runs on the UI thread. Every lookup is required: a missing id, or a view of another class,
   * makes ButterKnife throw, naming the quoted field in the message.
   */
  @UiThread
  public WOTCBuyDetailActivity_ViewBinding(WOTCBuyDetailActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // The cancel and pay buttons, both copy icons, the seller row and the payment row bound here
    // are the views that the activity attaches throttled click listeners to.
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_tv_cancel, "field 'mCancel'", TextView.class);
    target.mPay = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_tv_pay, "field 'mPay'", TextView.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_tv_buy, "field 'mTvBuy'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_tv_type, "field 'mTvType'", TextView.class);
    target.mTvSeller = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_tv_seller, "field 'mTvSeller'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPr = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_tv_pr, "field 'mTvPr'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_tv_id, "field 'mTvId'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_tv_time, "field 'mTvTime'", TextView.class);
    target.mIvBank = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_iv_bank, "field 'mIvBank'", ImageView.class);
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_tv_bank, "field 'mTvBank'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_tv_name, "field 'mTvName'", TextView.class);
    target.mTvMail = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_tv_mail, "field 'mTvMail'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_tv_des, "field 'mTvDes'", TextView.class);
    target.mIvCopy = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_copy, "field 'mIvCopy'", ImageView.class);
    target.mIvCopy1 = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_copy1, "field 'mIvCopy1'", ImageView.class);
    // mRlsj is bound as RelativeLayout and mLlBank as LinearLayout, which match the field types
    // declared in the activity; changing either in the layout breaks the cast.
    target.mRlsj = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_rl_sj, "field 'mRlsj'", RelativeLayout.class);
    target.mLlBank = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_ll_bank, "field 'mLlBank'", LinearLayout.class);
  }

  /**
   * Overrides must call super, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    WOTCBuyDetailActivity target = this.target;
    // Calling unbind a second time throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer keeps the activity reachable.
    this.target = null;

    // Clearing all twenty fields lets the views be collected even while the activity object is
    // still referenced.
    target.mTitleBar = null;
    target.mCancel = null;
    target.mPay = null;
    target.mTvBuy = null;
    target.mTvType = null;
    target.mTvSeller = null;
    target.mTvPrice = null;
    target.mTvPr = null;
    target.mTvAmount = null;
    target.mTvId = null;
    target.mTvTime = null;
    target.mIvBank = null;
    target.mTvBank = null;
    target.mTvName = null;
    target.mTvMail = null;
    target.mTvDes = null;
    target.mIvCopy = null;
    target.mIvCopy1 = null;
    target.mRlsj = null;
    target.mLlBank = null;
  }
}
