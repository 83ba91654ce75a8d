/*
 * Resolves WOTCActivity's four required views from the layout root into its fields and clears them
 * on unbind. No click listeners are bound here. Because target is nulled on the first unbind, a
 * second call throws.
 */
package mb.tianxundai.com.toptoken.android.activity.wotc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import com.flyco.tablayout.SegmentTabLayout;

public class WOTCActivity_ViewBinding implements Unbinder {
  private WOTCActivity target;

  @UiThread
  public WOTCActivity_ViewBinding(WOTCActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails if a view is missing or has the wrong type, and
    // quotes the field description passed here.
    target.mSegTab = Utils.findRequiredViewAsType(source, R.id.otc_seg_tab, "field 'mSegTab'", SegmentTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.otc_vp, "field 'mViewPager'", ViewPager.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.otc_iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WOTCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSegTab = null;
    target.mViewPager = null;
    target.mTitleBar = null;
    target.mIvSelect = null;
  }
}
