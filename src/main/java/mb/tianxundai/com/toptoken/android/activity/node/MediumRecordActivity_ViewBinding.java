/*
 * Connects MediumRecordActivity's title bar and expandable list to views in a root view, and
 * clears both fields on unbind. A missing view, or a view of the wrong type, fails with the quoted
 * field description, and unbind runs only once.
 */
package mb.tianxundai.com.toptoken.android.activity.node;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class MediumRecordActivity_ViewBinding implements Unbinder {
  private MediumRecordActivity target;

  @UiThread
  public MediumRecordActivity_ViewBinding(MediumRecordActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.exp = Utils.findRequiredViewAsType(source, R.id.exp, "field 'exp'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediumRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind call hits the guard above.
    this.target = null;

    target.mTitleBar = null;
    target.exp = null;
  }
}
