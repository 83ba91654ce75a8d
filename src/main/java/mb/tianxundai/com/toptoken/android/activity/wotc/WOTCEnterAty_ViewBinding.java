/*
 * Connects WOTCEnterAty's four view fields to views found by id in the given root view, and clears
 * them again on unbind.
 */
package mb.tianxundai.com.toptoken.android.activity.wotc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class WOTCEnterAty_ViewBinding implements Unbinder {
    private WOTCEnterAty target;

    @UiThread
    public WOTCEnterAty_ViewBinding(WOTCEnterAty target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name only appears in that error message.
        target.llEnterO = Utils.findRequiredViewAsType(source, R.id.ll_enter_o, "field 'llEnterO'", LinearLayout.class);
        target.llEnterT = Utils.findRequiredViewAsType(source, R.id.ll_enter_t, "field 'llEnterT'", LinearLayout.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WOTCEnterAty target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llEnterO = null;
        target.llEnterT = null;
        target.tvRemark = null;
        target.mTitleBar = null;
    }
}
