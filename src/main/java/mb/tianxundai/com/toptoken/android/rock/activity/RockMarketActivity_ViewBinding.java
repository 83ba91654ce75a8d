/*
 * Binds the market screen's title bar into its target when constructed and clears it on unbind;
 * unbind can run only once, since it nulls the target and throws on any later call.
 */
package mb.tianxundai.com.toptoken.android.rock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

/**
 * Binds only the title bar. The list view is looked up when the market arrives.
 */
public class RockMarketActivity_ViewBinding implements Unbinder {
    private RockMarketActivity target;

    @UiThread
    public RockMarketActivity_ViewBinding(RockMarketActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the layout has no title_bar view, so the layout must
        // include one.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RockMarketActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
    }
}
