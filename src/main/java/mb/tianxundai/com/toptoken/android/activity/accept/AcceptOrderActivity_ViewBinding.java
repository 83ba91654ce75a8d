/*
 * Connects the tab strip, pager and title bar of an AcceptOrderActivity's layout to its fields,
 * and unbind clears them again so the activity no longer holds those views.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.tab.SmartTabLayout;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class AcceptOrderActivity_ViewBinding implements Unbinder {
  private AcceptOrderActivity target;

  @UiThread
  public AcceptOrderActivity_ViewBinding(AcceptOrderActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, naming the field in the message.
    target.mSmartTab = Utils.findRequiredViewAsType(source, R.id.accept_order_tab, "field 'mSmartTab'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.accept_order_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptOrderActivity target = this.target;
    // Guards against a second unbind, which would otherwise pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartTab = null;
    target.mViewPager = null;
    target.mTitleBar = null;
  }
}
