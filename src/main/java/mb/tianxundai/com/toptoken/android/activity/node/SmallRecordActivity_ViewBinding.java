/*
 * Binds SmallRecordActivity's title bar, filter radio group and record list to views found by id
 * under the given root, and nulls those fields on unbind. Each id must be present with a matching
 * widget type or the constructor throws. Calling unbind twice throws as well.
 */
package mb.tianxundai.com.toptoken.android.activity.node;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class SmallRecordActivity_ViewBinding implements Unbinder {
  private SmallRecordActivity target;

  @UiThread
  public SmallRecordActivity_ViewBinding(SmallRecordActivity target, View source) {
    this.target = target;

    // The quoted field names are used only in the error raised when a lookup fails.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used, so a repeat call fails at the
    // check above.
    this.target = null;

    target.mTitleBar = null;
    target.rg = null;
    target.rv = null;
  }
}
