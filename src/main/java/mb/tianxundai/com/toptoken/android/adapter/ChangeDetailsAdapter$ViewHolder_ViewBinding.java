/*
 * Binds and clears the four TextView fields of ChangeDetailsAdapter.ViewHolder by view id for
 * ButterKnife. The constructor fills them from the row view, and unbind sets them back to null and
 * may be called only once.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class ChangeDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeDetailsAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws an exception naming the field if a view id is absent or the view
   * has another type; note that descTv is bound to tv_num.
   */
  @UiThread
  public ChangeDetailsAdapter$ViewHolder_ViewBinding(ChangeDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'descTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeDetailsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.descTv = null;
    target.typeTv = null;
  }
}
