/*
 * Binds the views of the medium-node redemption screen into the fields of a
 * MediumRedemptionActivity and clears them again. The constructor finds each of the eight views by
 * id under the source view, checks its type and stores it in the matching field. unbind nulls the
 * same fields, and it may run only once.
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

public class MediumRedemptionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. After that it is null, which is how a second unbind
   * call is detected.
   */
  private MediumRedemptionActivity target;

  @UiThread
  public MediumRedemptionActivity_ViewBinding(MediumRedemptionActivity target, View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, if the id is absent under source or the view
    // has another type. A layout change therefore fails here instead of later.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.tv_blockNum = Utils.findRequiredViewAsType(source, R.id.tv_blockNum, "field 'tv_blockNum'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_block = Utils.findRequiredViewAsType(source, R.id.tv_block, "field 'tv_block'", TextView.class);
    target.tv_redeemAmount = Utils.findRequiredViewAsType(source, R.id.tv_redeemAmount, "field 'tv_redeemAmount'", TextView.class);
    target.tv_selectBlock = Utils.findRequiredViewAsType(source, R.id.tv_selectBlock, "field 'tv_selectBlock'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediumRedemptionActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tv_blockNum = null;
    target.tv_amount = null;
    target.tv_block = null;
    target.tv_redeemAmount = null;
    target.tv_selectBlock = null;
    target.tv_time = null;
    target.btn_ok = null;
  }
}
