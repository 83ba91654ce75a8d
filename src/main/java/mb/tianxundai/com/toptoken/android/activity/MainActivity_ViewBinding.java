/*
 * Connects MainActivity's pager and bottom bar fields to the views with matching ids when
 * constructed, and sets them back to null on unbind.
 */
package mb.tianxundai.com.toptoken.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bottom.PageNavigationView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.view.NoSrcollViewPage;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.mMainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_main_vp, "field 'mMainViewPager'", NoSrcollViewPage.class);
    target.mMainBottomBar = Utils.findRequiredViewAsType(source, R.id.activity_main_bottom_bar, "field 'mMainBottomBar'", PageNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainViewPager = null;
    target.mMainBottomBar = null;
  }
}
