/*
 * Connects PrivateKeyListActivity to its layout. The constructor finds the title bar and
 * RecyclerView by id in the source view and assigns them to the activity's fields, and unbind
 * nulls them again. A second unbind call throws IllegalStateException, because the first call
 * clears target.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class PrivateKeyListActivity_ViewBinding implements Unbinder {
    private PrivateKeyListActivity target;

    @UiThread
    public PrivateKeyListActivity_ViewBinding(PrivateKeyListActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivateKeyListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
    }
}
