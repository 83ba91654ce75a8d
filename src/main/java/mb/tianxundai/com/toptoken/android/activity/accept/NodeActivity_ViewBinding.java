/*
 * Binds NodeActivity's one view field, tv_mine_type, from the given root view, and clears it again
 * on unbind.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class NodeActivity_ViewBinding implements Unbinder {
  private NodeActivity target;

  @UiThread
  public NodeActivity_ViewBinding(NodeActivity target, View source) {
    this.target = target;

    // Fails at bind time if the id is absent from the layout or is not a TextView.
    target.tv_mine_type = Utils.findRequiredViewAsType(source, R.id.tv_mine_type, "field 'tv_mine_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NodeActivity target = this.target;
    // The target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mine_type = null;
  }
}
