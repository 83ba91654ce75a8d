/*
 * Connects ToolsActivity's four annotated fields to views in the inflated layout and nulls them
 * again in unbind. Every lookup is required, so a missing id or a view of another class makes the
 * constructor throw. A second call to unbind throws because target is already null.
 */
package mb.tianxundai.com.toptoken.android.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.view.AutoSizeTextView;

public class ToolsActivity_ViewBinding implements Unbinder {
  private ToolsActivity target;

  @UiThread
  public ToolsActivity_ViewBinding(ToolsActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.iv_tool = Utils.findRequiredViewAsType(source, R.id.iv_tool, "field 'iv_tool'", ImageView.class);
    target.rl_trans = Utils.findRequiredViewAsType(source, R.id.rl_trans, "field 'rl_trans'", RelativeLayout.class);
    target.tv_auto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'tv_auto'", AutoSizeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped first, so the binding stops referencing the activity before the fields are
    // cleared.
    this.target = null;

    target.mTitleBar = null;
    target.iv_tool = null;
    target.rl_trans = null;
    target.tv_auto = null;
  }
}
