/*
 * Connects WOTCPayActivity's view fields to the inflated layout and later releases them. The
 * constructor looks up each view in source by id and stores it in the matching field. unbind drops
 * the stored activity and sets each of those fields back to null. Every id and type here must
 * agree with the @BindView declarations and the layout, or binding fails.
 */
package mb.tianxundai.com.toptoken.android.activity.wotc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class WOTCPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private WOTCPayActivity target;

  @UiThread
  public WOTCPayActivity_ViewBinding(WOTCPayActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvDone = Utils.findRequiredViewAsType(source, R.id.otc_buy_pay_tv_done, "field 'mTvDone'", TextView.class);
    target.mSvCancel = Utils.findRequiredViewAsType(source, R.id.otc_buy_pay_sv_cancel, "field 'mSvCancel'", ScrollView.class);
    target.mSvPay = Utils.findRequiredViewAsType(source, R.id.otc_buy_pay_sv_pay, "field 'mSvPay'", ScrollView.class);
    target.mRlSell = Utils.findRequiredViewAsType(source, R.id.otc_cancel_rl_sell, "field 'mRlSell'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.otc_pay_tv_name, "field 'mTvName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.otc_pay_tv_type, "field 'mTvType'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.otc_pay_tv_num, "field 'mTvNum'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.otc_buy_pay_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.otc_buy_pay_tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPrice1 = Utils.findRequiredViewAsType(source, R.id.otc_buy_pay_tv_price1, "field 'mTvPrice1'", TextView.class);
    target.mTvTime1 = Utils.findRequiredViewAsType(source, R.id.otc_buy_pay_tv_time1, "field 'mTvTime1'", TextView.class);
    target.mTvSell = Utils.findRequiredViewAsType(source, R.id.otc_pay_tv_sell, "field 'mTvSell'", TextView.class);
    target.mTvPrice2 = Utils.findRequiredViewAsType(source, R.id.otc_pay_tv_price, "field 'mTvPrice2'", TextView.class);
    target.mTvPrice3 = Utils.findRequiredViewAsType(source, R.id.otc_pay_tv_pr, "field 'mTvPrice3'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.otc_pay_tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.otc_pay_tv_id, "field 'mTvId'", TextView.class);
    target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.otc_pay_tv_time, "field 'mTvTime2'", TextView.class);
    target.mTvZz = Utils.findRequiredViewAsType(source, R.id.otc_buy_pay_tv_zz, "field 'mTvZz'", TextView.class);
    target.mLlZf = Utils.findRequiredViewAsType(source, R.id.otc_buy_pay_ll_zf, "field 'mLlZf'", LinearLayout.class);
    // mIvCopy1 comes from the arrow id, and it is the view that the name copy handler in
    // WOTCPayActivity listens on.
    target.mIvCopy1 = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_pay_arrow, "field 'mIvCopy1'", ImageView.class);
    target.mIvCopy2 = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_pay_copy, "field 'mIvCopy2'", ImageView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_pay_code, "field 'mIvCode'", ImageView.class);
    target.mIvNumCopy = Utils.findRequiredViewAsType(source, R.id.otc_pay_num_copy, "field 'mIvNumCopy'", ImageView.class);
    target.mIvPayCopy1 = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_cancel_copy1, "field 'mIvPayCopy1'", ImageView.class);
    target.mIvPayCopy = Utils.findRequiredViewAsType(source, R.id.otc_buy_detail_cancel_copy, "field 'mIvPayCopy'", ImageView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.otc_buy_pay_et_pwd, "field 'mEtPwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WOTCPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field means the activity no longer holds its views after unbinding, and
    // any later use of them gives a NullPointerException.
    target.mTitleBar = null;
    target.mTvDone = null;
    target.mSvCancel = null;
    target.mSvPay = null;
    target.mRlSell = null;
    target.mTvName = null;
    target.mTvType = null;
    target.mTvNum = null;
    target.mTvTime = null;
    target.mTvPrice = null;
    target.mTvPrice1 = null;
    target.mTvTime1 = null;
    target.mTvSell = null;
    target.mTvPrice2 = null;
    target.mTvPrice3 = null;
    target.mTvAmount = null;
    target.mTvId = null;
    target.mTvTime2 = null;
    target.mTvZz = null;
    target.mLlZf = null;
    target.mIvCopy1 = null;
    target.mIvCopy2 = null;
    target.mIvCode = null;
    target.mIvNumCopy = null;
    target.mIvPayCopy1 = null;
    target.mIvPayCopy = null;
    target.mEtPwd = null;
  }
}
