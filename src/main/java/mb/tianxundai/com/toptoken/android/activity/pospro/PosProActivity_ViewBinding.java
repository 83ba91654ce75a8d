/*
 * Binds PosProActivity's views with Butter Knife: the constructor looks up the title bar, three
 * text views and the scan layout under source and stores each one in the activity's fields. unbind
 * reverses this exactly once.
 */
package mb.tianxundai.com.toptoken.android.activity.pospro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class PosProActivity_ViewBinding implements Unbinder {
    private PosProActivity target;

    @UiThread
    public PosProActivity_ViewBinding(PosProActivity target, View source) {
        this.target = target;

        // Each required lookup gets a description naming the field it fills, so that a missing or
        // wrongly typed view can be reported against that field.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.txtIncomeToday =  Utils.findRequiredViewAsType(source, R.id.txt_income_today, "field 'txtIncomeToday'", TextView.class);
        target.txtIncomeType =  Utils.findRequiredViewAsType(source, R.id.txt_income_type, "field 'txtIncomeType'", TextView.class);
        target.txtMoneyType =  Utils.findRequiredViewAsType(source, R.id.txt_money_type, "field 'txtMoneyType'", TextView.class);
        target.layScanPos = Utils.findRequiredViewAsType(source, R.id.lay_scan_pos, "field 'layScanPos'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PosProActivity target = this.target;
        // A binding can be cleared only once, because the first unbind nulls target and a second
        // call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference to the activity is dropped before the views are cleared, so the binding no
        // longer holds the activity whatever happens next.
        this.target = null;

        target.mTitleBar = null;
        target.txtIncomeToday = null;
        target.txtIncomeType = null;
        target.txtMoneyType = null;
        target.layScanPos = null;
    }
}
