/*
 * Links RegisterTypeActivity's title bar, the two type panels and the next button to its fields by
 * id, and clears them on unbind. findRequiredViewAsType throws when a view is missing or is not a
 * FrameLayout, TextView or TitleBar as expected.
 */
package mb.tianxundai.com.toptoken.android.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class RegisterTypeActivity_ViewBinding implements Unbinder {
  private RegisterTypeActivity target;

  @UiThread
  public RegisterTypeActivity_ViewBinding(RegisterTypeActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.layUser = Utils.findRequiredViewAsType(source, R.id.lay_user, "field 'layUser'", FrameLayout.class);
    target.layEnterprise = Utils.findRequiredViewAsType(source, R.id.lay_enterprise, "field 'layEnterprise'", FrameLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterTypeActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.layUser = null;
    target.layEnterprise = null;
    target.btnNext = null;
  }
}
