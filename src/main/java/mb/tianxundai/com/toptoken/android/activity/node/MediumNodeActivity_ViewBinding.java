/*
 * Connects MediumNodeActivity's eight view fields, including the title bar, five labels and two
 * action buttons, to views in a root view, and later disconnects them. The constructor looks up
 * each id with findRequiredViewAsType, which fails with the quoted field description if a view is
 * missing or has the wrong type. unbind checks that it has not already run, then sets every field
 * back to null.
 */
package mb.tianxundai.com.toptoken.android.activity.node;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class MediumNodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then uses the null value to reject a second call.
   */
  private MediumNodeActivity target;

  @UiThread
  public MediumNodeActivity_ViewBinding(MediumNodeActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.tv_currentNode = Utils.findRequiredViewAsType(source, R.id.tv_currentNode, "field 'tv_currentNode'", TextView.class);
    target.tv_yield = Utils.findRequiredViewAsType(source, R.id.tv_yield, "field 'tv_yield'", TextView.class);
    target.tv_countdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_earnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'tv_earnings'", TextView.class);
    target.btn_input = Utils.findRequiredViewAsType(source, R.id.btn_input, "field 'btn_input'", Button.class);
    target.btn_redemption = Utils.findRequiredViewAsType(source, R.id.btn_redemption, "field 'btn_redemption'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediumNodeActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tv_currentNode = null;
    target.tv_yield = null;
    target.tv_countdown = null;
    target.tv_amount = null;
    target.tv_earnings = null;
    target.btn_input = null;
    target.btn_redemption = null;
  }
}
