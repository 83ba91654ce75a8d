/*
 * Binds SmallNodeActivity's title bar and activate button to views found by id under the given
 * root, and nulls them on unbind. Both lookups are required, so the layout must hold both ids with
 * matching widget types. A second unbind call throws.
 */
package mb.tianxundai.com.toptoken.android.activity.node;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class SmallNodeActivity_ViewBinding implements Unbinder {
  private SmallNodeActivity target;

  @UiThread
  public SmallNodeActivity_ViewBinding(SmallNodeActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mBtnActivate = Utils.findRequiredViewAsType(source, R.id.btn_activate, "field 'mBtnActivate'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallNodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what the null check above relies on to reject a repeated
    // unbind.
    this.target = null;

    target.mTitleBar = null;
    target.mBtnActivate = null;
  }
}
