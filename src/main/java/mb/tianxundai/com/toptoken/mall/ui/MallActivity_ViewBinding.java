/*
 * Connects MallActivity to its inflated layout by setting its two view fields. The constructor
 * looks up the pager and the bottom bar by id and casts each to its widget type. unbind later
 * nulls those fields and drops its own reference to the activity.
 */
package mb.tianxundai.com.toptoken.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bottom.PageNavigationView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.view.NoSrcollViewPage;

public class MallActivity_ViewBinding implements Unbinder {
  private MallActivity target;

  @UiThread
  public MallActivity_ViewBinding(MallActivity target, View source) {
    this.target = target;

    target.mMainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_main_vp, "field 'mMainViewPager'", NoSrcollViewPage.class);
    target.mMainBottomBar = Utils.findRequiredViewAsType(source, R.id.activity_main_bottom_bar, "field 'mMainBottomBar'", PageNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallActivity target = this.target;
    // A second unbind call finds target already null and throws here, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainViewPager = null;
    target.mMainBottomBar = null;
  }
}
