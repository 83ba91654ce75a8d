/*
 * Wires three views of a MarketAty from the inflated layout into its fields and later clears them.
 * The constructor looks up each view by id and fails at once if a view is missing or has the wrong
 * type. unbind nulls the fields and may run only once per binding; a second call throws.
 */
package mb.tianxundai.com.toptoken.secondphase.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bottom.PageNavigationView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.view.NoSrcollViewPage;

public class MarketAty_ViewBinding implements Unbinder {
  private MarketAty target;

  @UiThread
  public MarketAty_ViewBinding(MarketAty target, View source) {
    this.target = target;

    target.mMainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_main_vp, "field 'mMainViewPager'", NoSrcollViewPage.class);
    target.mMainBottomBar = Utils.findRequiredViewAsType(source, R.id.activity_main_bottom_bar, "field 'mMainBottomBar'", PageNavigationView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the check above.
    this.target = null;

    target.mMainViewPager = null;
    target.mMainBottomBar = null;
    target.iv_img = null;
  }
}
