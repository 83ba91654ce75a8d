/*
 * Binds ChangeUserAty's back icon, list, create button and import button by looking each one up in
 * the source view as a required view of the expected type. No click listeners are set here, since
 * the activity wires these buttons itself in setEvents. unbind clears the four fields and may run
 * only once.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class ChangeUserAty_ViewBinding implements Unbinder {
  private ChangeUserAty target;

  @UiThread
  public ChangeUserAty_ViewBinding(ChangeUserAty target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mTvCreate = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'mTvCreate'", TextView.class);
    target.mTvImport = Utils.findRequiredViewAsType(source, R.id.btn_import, "field 'mTvImport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserAty target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rv = null;
    target.mTvCreate = null;
    target.mTvImport = null;
  }
}
