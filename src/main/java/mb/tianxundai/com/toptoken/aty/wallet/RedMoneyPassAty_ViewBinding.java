/*
 * Connects RedMoneyPassAty's five view fields, including the password input, to views found in a
 * root view, and nulls them again in unbind. Each lookup throws if the id is missing or the view
 * has another type. unbind may run only once per instance.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class RedMoneyPassAty_ViewBinding implements Unbinder {
  private RedMoneyPassAty target;

  @UiThread
  public RedMoneyPassAty_ViewBinding(RedMoneyPassAty target, View source) {
    this.target = target;

    target.mOut = Utils.findRequiredViewAsType(source, R.id.red_money_iv_out, "field 'mOut'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.red_money_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRecord = Utils.findRequiredViewAsType(source, R.id.red_money_tv_record, "field 'mTvRecord'", TextView.class);
    target.mTvGet = Utils.findRequiredViewAsType(source, R.id.red_money_tv_get, "field 'mTvGet'", TextView.class);
    // Must resolve to an EditText, since the activity reads its text when the get button is
    // tapped.
    target.mEtMl = Utils.findRequiredViewAsType(source, R.id.red_money_et_ml, "field 'mEtMl'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedMoneyPassAty target = this.target;
    // Once target is cleared below, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOut = null;
    target.mTvTitle = null;
    target.mTvRecord = null;
    target.mTvGet = null;
    target.mEtMl = null;
  }
}
