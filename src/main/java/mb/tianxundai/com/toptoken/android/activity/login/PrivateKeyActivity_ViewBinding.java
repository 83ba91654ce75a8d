/*
 * Links the four views in PrivateKeyActivity's layout to its fields by id, and clears them on
 * unbind. findRequiredViewAsType throws if a view with the id is absent or not of the expected
 * type, so the layout must contain title_bar, tv_private_key, tv_submit and tv_copy.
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

public class PrivateKeyActivity_ViewBinding implements Unbinder {
  private PrivateKeyActivity target;

  @UiThread
  public PrivateKeyActivity_ViewBinding(PrivateKeyActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.tvPrivateKey = Utils.findRequiredViewAsType(source, R.id.tv_private_key, "field 'tvPrivateKey'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateKeyActivity target = this.target;
    // Unbinding works once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tvPrivateKey = null;
    target.tv_submit = null;
    target.tv_copy = null;
  }
}
