/*
 * Binds SmallRuleActivity's title bar and its two rule lists to views found by id under the given
 * root, and clears those fields on unbind. Construction throws if any id is missing or has the
 * wrong widget type. A second unbind throws because the target reference is already null.
 */
package mb.tianxundai.com.toptoken.android.activity.node;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class SmallRuleActivity_ViewBinding implements Unbinder {
  private SmallRuleActivity target;

  @UiThread
  public SmallRuleActivity_ViewBinding(SmallRuleActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // The two recycler views are looked up separately, so the layout must give each its own id;
    // showRules fills them with different adapter modes.
    target.rv_single = Utils.findRequiredViewAsType(source, R.id.rv_single, "field 'rv_single'", RecyclerView.class);
    target.rv_accumulate = Utils.findRequiredViewAsType(source, R.id.rv_accumulate, "field 'rv_accumulate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means the null check above rejects any repeat call.
    this.target = null;

    target.mTitleBar = null;
    target.rv_single = null;
    target.rv_accumulate = null;
  }
}
