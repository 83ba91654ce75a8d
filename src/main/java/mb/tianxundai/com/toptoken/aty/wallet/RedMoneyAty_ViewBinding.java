/*
 * Connects RedMoneyAty's six view fields to views found in a root view and later clears them. The
 * constructor looks up each id and casts the view to the field's type. unbind drops every
 * reference and may run once per instance; a second call throws.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class RedMoneyAty_ViewBinding implements Unbinder {
  private RedMoneyAty target;

  @UiThread
  public RedMoneyAty_ViewBinding(RedMoneyAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message, so a layout change fails here rather than as a later null.
    target.mOut = Utils.findRequiredViewAsType(source, R.id.red_money_iv_out, "field 'mOut'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.red_money_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRecord = Utils.findRequiredViewAsType(source, R.id.red_money_tv_record, "field 'mTvRecord'", TextView.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.red_money_tv_send, "field 'mTvSend'", TextView.class);
    target.mLlShake = Utils.findRequiredViewAsType(source, R.id.red_money_ll_shake, "field 'mLlShake'", LinearLayout.class);
    target.mLlKouling = Utils.findRequiredViewAsType(source, R.id.red_money_ll_kl, "field 'mLlKouling'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedMoneyAty target = this.target;
    // Clearing target right after this check makes any repeat call fail loudly here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOut = null;
    target.mTvTitle = null;
    target.mTvRecord = null;
    target.mTvSend = null;
    target.mLlShake = null;
    target.mLlKouling = null;
  }
}
