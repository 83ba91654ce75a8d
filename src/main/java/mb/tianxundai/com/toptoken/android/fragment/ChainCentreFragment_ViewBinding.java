/*
 * Binds the single ViewPager of ChainCentreFragment from the inflated layout and clears it on
 * unbind. The constructor throws if viewPager is missing or is not a ViewPager, and a second
 * unbind throws.
 */
package mb.tianxundai.com.toptoken.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class ChainCentreFragment_ViewBinding implements Unbinder {
  private ChainCentreFragment target;

  @UiThread
  public ChainCentreFragment_ViewBinding(ChainCentreFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChainCentreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
  }
}
