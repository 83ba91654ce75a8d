/*
 * Connects EarningsDetailActivity's title bar field to the view with id title_bar under the given
 * root view, and clears that field again on unbind.
 */
package mb.tianxundai.com.toptoken.android.rock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class EarningsDetailActivity_ViewBinding implements Unbinder {
    private EarningsDetailActivity target;

    @UiThread
    public EarningsDetailActivity_ViewBinding(EarningsDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is missing or has another type. The quoted text
        // names the field in that error.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EarningsDetailActivity target = this.target;
        // Unbinding works only once, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
    }
}
