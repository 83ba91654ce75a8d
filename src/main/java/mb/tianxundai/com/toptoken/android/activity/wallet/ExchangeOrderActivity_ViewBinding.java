/*
 * Binds ExchangeOrderActivity's title bar and record list from the inflated layout by id and
 * clears both fields on unbind. The constructor throws if either view is missing or has the wrong
 * type.
 */
package mb.tianxundai.com.toptoken.android.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class ExchangeOrderActivity_ViewBinding implements Unbinder {
    private ExchangeOrderActivity target;

    @UiThread
    public ExchangeOrderActivity_ViewBinding(ExchangeOrderActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.flicker_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail on the check above.
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
    }
}
