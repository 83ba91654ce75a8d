/*
 * Binds PosSettingActivity's single title bar view with Butter Knife, and unbind clears it again;
 * that clearing may happen only once.
 */
package mb.tianxundai.com.toptoken.android.activity.pospro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class PosSettingActivity_ViewBinding implements Unbinder {
    private PosSettingActivity activity;

    @UiThread
    public PosSettingActivity_ViewBinding(PosSettingActivity activity, View source) {
        this.activity = activity;
        activity.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PosSettingActivity activity = this.activity;
        // A second unbind finds the activity reference already nulled and throws instead of
        // clearing the binding again.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.titleBar = null;
    }
}
