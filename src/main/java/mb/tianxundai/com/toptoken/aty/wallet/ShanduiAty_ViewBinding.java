/*
 * Wires a ShanduiAty to its layout. The constructor finds the back view and sends its debounced
 * clicks to the target's no-argument onViewClicked. unbind drops the target and removes the
 * listener, so the view no longer calls into it.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class ShanduiAty_ViewBinding implements Unbinder {

    private ShanduiAty target;

    private View view;
    @UiThread
    public ShanduiAty_ViewBinding(final ShanduiAty target, View source) {
        this.target = target;

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();

            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target = null;


        view.setOnClickListener(null);
        view = null;
    }


}
