/*
 * Connects WOTCOrderActivity's tab strip, pager and title bar fields to views found by id, and
 * nulls them on unbind.
 */
package mb.tianxundai.com.toptoken.android.activity.wotc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.tab.SmartTabLayout;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class WOTCOrderActivity_ViewBinding implements Unbinder {
    private WOTCOrderActivity target;

    @UiThread
    public WOTCOrderActivity_ViewBinding(WOTCOrderActivity target, View source) {
        this.target = target;

        target.mSmartTab = Utils.findRequiredViewAsType(source, R.id.otc_tab_tab, "field 'mSmartTab'", SmartTabLayout.class);
        // initView uses both this pager and the tab strip, so a layout missing either id fails
        // here with an exception rather than later.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.otc_tab_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WOTCOrderActivity target = this.target;
        // Clearing this.target first makes any later unbind call throw, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartTab = null;
        target.mViewPager = null;
        target.mTitleBar = null;
    }
}
