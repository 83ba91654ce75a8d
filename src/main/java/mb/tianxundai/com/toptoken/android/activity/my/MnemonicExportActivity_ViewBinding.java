/*
 * Connects the activity's title bar and recycler view fields to the views with matching ids in the
 * given root when it is constructed. unbind nulls both fields and the stored target. A second
 * unbind call therefore finds no target and throws IllegalStateException.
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

public class MnemonicExportActivity_ViewBinding implements Unbinder {
    private MnemonicExportActivity target;

    @UiThread
    public MnemonicExportActivity_ViewBinding(MnemonicExportActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MnemonicExportActivity target = this.target;
        // The target is cleared before the fields, so this check is the one guard against
        // unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.rv = null;
    }
}
