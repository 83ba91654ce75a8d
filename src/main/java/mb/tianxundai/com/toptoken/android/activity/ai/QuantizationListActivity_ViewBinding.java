/*
 * Finds the title bar and recycler view in the source view and assigns them to the activity's
 * fields; unbind clears them. findRequiredViewAsType throws, naming the field, when a view is
 * missing or has another type.
 */
package mb.tianxundai.com.toptoken.android.activity.ai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class QuantizationListActivity_ViewBinding implements Unbinder {
    private QuantizationListActivity target;

    @UiThread
    public QuantizationListActivity_ViewBinding(QuantizationListActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuantizationListActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
    }
}
