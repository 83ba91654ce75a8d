/*
 * Assigns AcceptResultActivity's four annotated views by id from the given root view in the
 * constructor, and sets them back to null in unbind.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class AcceptResultActivity_ViewBinding implements Unbinder {
  private AcceptResultActivity target;

  @UiThread
  public AcceptResultActivity_ViewBinding(AcceptResultActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view is of
    // another type.
    target.btn_click = Utils.findRequiredViewAsType(source, R.id.btn_click, "field 'btn_click'", TextView.class);
    target.iv_apply_state = Utils.findRequiredViewAsType(source, R.id.iv_apply_state, "field 'iv_apply_state'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptResultActivity target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity no longer holds the views after unbinding.
    target.btn_click = null;
    target.iv_apply_state = null;
    target.tv_content = null;
    target.mTitleBar = null;
  }
}
