/*
 * A generated view binder for TransactionRecordFgt. Its constructor stores the tab strip, the
 * pager and the back area in the fragment's fields, and unbind() clears them. No listeners are
 * attached, so unbinding only nulls fields.
 */
package mb.tianxundai.com.toptoken.secondphase.fgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class TransactionRecordFgt_ViewBinding implements Unbinder {
    private TransactionRecordFgt target;

    @UiThread
    public TransactionRecordFgt_ViewBinding(TransactionRecordFgt target, View source) {
        this.target = target;
        // Each lookup throws if its ID is missing from the inflated layout or has a different view
        // type.
        target.recordTab = Utils.findRequiredViewAsType(source, R.id.record_tab, "field 'recordTab'", TabLayout.class);
        target.recordViewpager = Utils.findRequiredViewAsType(source, R.id.record_viewpager, "field 'recordViewpager'", ViewPager.class);
        target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is nulled first, so a second unbind() throws "Bindings already cleared."
        // instead of running again.
        TransactionRecordFgt target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recordTab = null;
        target.recordViewpager = null;
        target.rl_back=null;
    }
}
