/*
 * Binds only mTitlebar of AloneTeamManageActivity from the source view; unbind clears that field
 * and the target, and a second unbind throws IllegalStateException.
 */
package mb.tianxundai.com.toptoken.android.rock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class AloneTeamManageActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private AloneTeamManageActivity target;

    @UiThread
    public AloneTeamManageActivity_ViewBinding(AloneTeamManageActivity target, View source) {
        this.target = target;

        // Throws if title_bar is missing from source or is not a TitleBar.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AloneTeamManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
    }
}
