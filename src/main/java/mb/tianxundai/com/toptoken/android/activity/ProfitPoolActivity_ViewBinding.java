/*
 * Binds ProfitPoolActivity's title bar field to the title_bar view and clears it on unbind.
 */
package mb.tianxundai.com.toptoken.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class ProfitPoolActivity_ViewBinding implements Unbinder {
  private ProfitPoolActivity target;

  @UiThread
  public ProfitPoolActivity_ViewBinding(ProfitPoolActivity target, View source) {
    this.target = target;

    // Fails with an error naming mTitleBar if the view is missing or is not a TitleBar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitPoolActivity target = this.target;
    // Unbinding twice throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
