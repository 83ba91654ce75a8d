/*
 * Binds the title bar, four amount labels, the record link and the confirm button of
 * SmallDetailActivity into its fields, checking each view's type. unbind nulls the same seven
 * fields. The constructor must run before the activity reads them, and unbind may run only once.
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

public class SmallDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is null, unbind refuses to run again.
   */
  private SmallDetailActivity target;

  @UiThread
  public SmallDetailActivity_ViewBinding(SmallDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws immediately, naming the field, when the id is missing under source or the
    // view type does not match.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
    target.tv_record = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tv_record'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_air = Utils.findRequiredViewAsType(source, R.id.tv_air, "field 'tv_air'", TextView.class);
    target.tv_releaseToday = Utils.findRequiredViewAsType(source, R.id.tv_releaseToday, "field 'tv_releaseToday'", TextView.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallDetailActivity target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tv_release = null;
    target.tv_record = null;
    target.tv_amount = null;
    target.tv_air = null;
    target.tv_releaseToday = null;
    target.btn_ok = null;
  }
}
