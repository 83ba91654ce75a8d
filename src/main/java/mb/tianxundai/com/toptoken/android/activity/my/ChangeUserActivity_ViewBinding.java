/*
 * Connects ChangeUserActivity's back icon, account list, and create and import buttons to its
 * layout by id. unbind clears those four fields and may be called only once. Click handling for
 * these views is set by the activity itself, not here.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class ChangeUserActivity_ViewBinding implements Unbinder {
  private ChangeUserActivity target;

  @UiThread
  public ChangeUserActivity_ViewBinding(ChangeUserActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mTvCreate = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'mTvCreate'", TextView.class);
    target.mTvImport = Utils.findRequiredViewAsType(source, R.id.btn_import, "field 'mTvImport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserActivity target = this.target;
    // A null target means unbind already ran, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rv = null;
    target.mTvCreate = null;
    target.mTvImport = null;
  }
}
