/*
 * Connects MediumInputActivity's six view fields to views in a root view, and later disconnects
 * them. The constructor looks up each id with findRequiredViewAsType, which fails with the quoted
 * field description if a view is missing or has the wrong type. unbind sets every field back to
 * null and can run only once for each binding.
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

public class MediumInputActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private MediumInputActivity target;

  @UiThread
  public MediumInputActivity_ViewBinding(MediumInputActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.img_coin = Utils.findRequiredViewAsType(source, R.id.img_coin, "field 'img_coin'", ImageView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_inBlock = Utils.findRequiredViewAsType(source, R.id.tv_inBlock, "field 'tv_inBlock'", TextView.class);
    target.et_inputAmount = Utils.findRequiredViewAsType(source, R.id.et_inputAmount, "field 'et_inputAmount'", EditText.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediumInputActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.img_coin = null;
    target.tv_balance = null;
    target.tv_inBlock = null;
    target.et_inputAmount = null;
    target.btn_ok = null;
  }
}
