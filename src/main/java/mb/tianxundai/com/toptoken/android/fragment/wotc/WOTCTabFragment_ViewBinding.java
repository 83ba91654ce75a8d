/*
 * Attaches WOTCTabFragment's tab strip and pager to the views with matching ids, and clears them
 * again on unbind. A second unbind throws IllegalStateException because the target is already
 * null.
 */
package mb.tianxundai.com.toptoken.android.fragment.wotc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.tab.SmartTabLayout;

import mb.tianxundai.com.toptoken.R;

public class WOTCTabFragment_ViewBinding implements Unbinder {
  private WOTCTabFragment target;

  @UiThread
  public WOTCTabFragment_ViewBinding(WOTCTabFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view has another
    // type.
    target.mSmartTab = Utils.findRequiredViewAsType(source, R.id.otc_tab_tab, "field 'mSmartTab'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.otc_tab_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WOTCTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartTab = null;
    target.mViewPager = null;
  }
}
