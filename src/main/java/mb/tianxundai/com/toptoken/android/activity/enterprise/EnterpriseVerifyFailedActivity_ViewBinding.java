/*
 * Binds the four views of EnterpriseVerifyFailedActivity, title bar, reject reason, review time
 * and re-auth button, by id from a root view, throwing if any is missing or of another type.
 * unbind nulls them all and may run only once.
 */
package mb.tianxundai.com.toptoken.android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class EnterpriseVerifyFailedActivity_ViewBinding implements Unbinder {
  private EnterpriseVerifyFailedActivity target;

  @UiThread
  public EnterpriseVerifyFailedActivity_ViewBinding(EnterpriseVerifyFailedActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.txtRefuseReason = Utils.findRequiredViewAsType(source, R.id.txt_refuse_reason, "field 'txtRefuseReason'", TextView.class);
    target.txtVerifyTime = Utils.findRequiredViewAsType(source, R.id.txt_verify_time, "field 'txtVerifyTime'", TextView.class);
    target.btnReAuth = Utils.findRequiredViewAsType(source, R.id.btn_re_auth, "field 'btnReAuth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseVerifyFailedActivity target = this.target;
    // Clearing target before the fields turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txtRefuseReason = null;
    target.txtVerifyTime = null;
    target.btnReAuth = null;
  }
}
