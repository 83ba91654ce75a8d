/*
 * Binds the submitted-screen's title bar view into its activity field and clears it again on
 * unbind; the binding works for a single bind/unbind pair.
 */
package mb.tianxundai.com.toptoken.android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class EnterpriseAuthCommittedActivity_ViewBinding implements Unbinder {
  private EnterpriseAuthCommittedActivity activity;

  @UiThread
  public EnterpriseAuthCommittedActivity_ViewBinding(EnterpriseAuthCommittedActivity activity,
      View source) {
    this.activity = activity;
    activity.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseAuthCommittedActivity target = this.activity;
    // Guards against unbinding twice: the stored activity is nulled right after, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Dropping the field releases the activity's reference to the title bar view.
    target.titleBar = null;
  }
}
