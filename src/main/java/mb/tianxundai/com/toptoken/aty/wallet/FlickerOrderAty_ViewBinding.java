/*
 * Butter Knife binder for FlickerOrderAty: it assigns the RecyclerView field and forwards
 * back-icon taps, with the tapped view, to onViewClicked(View). unbind() clears both and may run
 * only once.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class FlickerOrderAty_ViewBinding implements Unbinder {
    private FlickerOrderAty target;
    private View ivBackView;

    @UiThread
    public FlickerOrderAty_ViewBinding(final FlickerOrderAty target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.flicker_rv, "field 'rv'", RecyclerView.class);
        // iv_back is bound only for its click handler, so no activity field receives it;
        // ivBackView keeps it so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FlickerOrderAty target = this.target;
        // Nulling target before clearing fields makes a second unbind throw rather than silently
        // succeed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
