/*
 * Links RegisterProtocolActivity's title bar, agreement text and submit view to its fields by id,
 * and clears them on unbind. findRequiredViewAsType throws when an id is missing from the layout
 * or the view has the wrong type.
 */
package mb.tianxundai.com.toptoken.android.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class RegisterProtocolActivity_ViewBinding implements Unbinder {
  private RegisterProtocolActivity target;

  @UiThread
  public RegisterProtocolActivity_ViewBinding(RegisterProtocolActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRegisterProtocolTxt = Utils.findRequiredViewAsType(source, R.id.tv_user_xieyi, "field 'mRegisterProtocolTxt'", TextView.class);
    target.mSubmitTxt = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mSubmitTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterProtocolActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRegisterProtocolTxt = null;
    target.mSubmitTxt = null;
  }
}
