/*
 * Binds the views of the node activation screen onto fields of a SmallNodeActivateActivity, and
 * clears them again later. The constructor looks up each view by id under the given root view and
 * casts it to the expected widget type. unbind then sets the same fields to null. Call unbind at
 * most once per binding, because a second call throws.
 */
package mb.tianxundai.com.toptoken.android.activity.node;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class SmallNodeActivateActivity_ViewBinding implements Unbinder {
  private SmallNodeActivateActivity target;

  @UiThread
  public SmallNodeActivateActivity_ViewBinding(SmallNodeActivateActivity target, View source) {
    // Holding the target lets unbind reach the same activity later. Once it is null, the binding
    // counts as cleared.
    this.target = target;

    // Each lookup is required. If an id is missing from the layout, or its view has another type,
    // construction fails and the message names the quoted field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.img_coin = Utils.findRequiredViewAsType(source, R.id.img_coin, "field 'img_coin'", ImageView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_airDrop = Utils.findRequiredViewAsType(source, R.id.tv_airDrop, "field 'tv_airDrop'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
    target.et_inputAmount = Utils.findRequiredViewAsType(source, R.id.et_inputAmount, "field 'et_inputAmount'", EditText.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallNodeActivateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind call fails at the
    // check above instead of running twice.
    this.target = null;

    // Nulling these fields lets the activity drop its references to the layout's views once the
    // bindings end.
    target.mTitleBar = null;
    target.img_coin = null;
    target.tv_balance = null;
    target.tv_all = null;
    target.tv_airDrop = null;
    target.tv_amount = null;
    target.tv_release = null;
    target.et_inputAmount = null;
    target.btn_ok = null;
  }
}
