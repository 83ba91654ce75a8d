/*
 * Binds ChainCoinAddActivity's title bar and RecyclerView with Butter Knife, and unbind nulls both
 * fields once the bindings are released.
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

public class ChainCoinAddActivity_ViewBinding implements Unbinder {
    private ChainCoinAddActivity activity;

    @UiThread
    public ChainCoinAddActivity_ViewBinding(ChainCoinAddActivity activity, View source) {
        this.activity = activity;

        activity.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        // The RecyclerView must already be bound here, because initData sets its layout manager
        // and adapter without checking it.
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChainCoinAddActivity target = this.activity;
        // Unbinding twice is treated as an error: the first call nulls the stored activity, so a
        // second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
    }
}
