/*
 * Connects FundPondActivity's title bar field to the view with id title_bar under the given root
 * view, and clears that field on unbind.
 */
package mb.tianxundai.com.toptoken.android.rock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class FundPondActivity_ViewBinding implements Unbinder {
    private FundPondActivity target;

    @UiThread
    public FundPondActivity_ViewBinding(FundPondActivity target, View source) {
        this.target = target;

        // Only the title bar is bound here, because the wave view is looked up separately by the
        // activity.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FundPondActivity target = this.target;
        // A second call to unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
    }
}
