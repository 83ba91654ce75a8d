/*
 * Butter Knife binder for JIngdongShangChengAty that assigns the title bar and three row layouts.
 * It sets no click listeners, because the activity attaches its own in initView. unbind() nulls
 * the four fields and throws if called twice.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class JIngdongShangChengAty_ViewBinding implements Unbinder {
    private JIngdongShangChengAty target;

    @UiThread
    public JIngdongShangChengAty_ViewBinding(JIngdongShangChengAty target, View source) {
        this.target = target;

        // A missing id or a wrong view class throws immediately, naming the field in the message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.l0 = Utils.findRequiredViewAsType(source, R.id.ll_00, "field 'l0'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll'", LinearLayout.class);
        target.l3 = Utils.findRequiredViewAsType(source, R.id.ll_03, "field 'l3'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JIngdongShangChengAty target = this.target;
        // Nulling target first turns a repeated unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.l0 = null;
        target.ll = null;
        target.l3 = null;
    }
}
