/*
 * Wires a PosDeviceAdapter.ViewHolder to its row. Five TextViews are looked up and assigned to the
 * holder, txt_state gets a click listener that forwards to onSelectClick, and txt_unbind gets one
 * that forwards to onUnbindClick. Both clickable views are kept so unbind can detach their
 * listeners; unbind also nulls the holder's fields and may run only once.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class PosDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {

    private PosDeviceAdapter.ViewHolder target;

    /**
     * Kept only so unbind can remove the listener on txt_state.
     */
    private View selectView;
    private View unbindView;

    @UiThread
    public PosDeviceAdapter$ViewHolder_ViewBinding(final PosDeviceAdapter.ViewHolder target, View source) {
        this.target = target;
        target.txtDeviceNo = Utils.findRequiredViewAsType(source, R.id.txt_device_no, "field 'txtDeviceNo'", TextView.class);
        target.txtDeviceName = Utils.findRequiredViewAsType(source, R.id.txt_device_name, "field 'txtDeviceName'", TextView.class);
        target.txtDeviceModel = Utils.findRequiredViewAsType(source, R.id.txt_device_model, "field 'txtDeviceModel'", TextView.class);
        // A single lookup serves both the txtState field and the select click, so the same view
        // object gets both.
        View view = Utils.findRequiredView(source, R.id.txt_state, "field 'txtState' and method 'onSelectClick'");
        target.txtState = Utils.castView(view, R.id.txt_state, "field 'txtState'", TextView.class);
        selectView = view;
        // DebouncingOnClickListener passes each accepted click to doClick, which forwards it to
        // the holder's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectClick(v);
            }
        });
        target.txtBindTime = Utils.findRequiredViewAsType(source, R.id.txt_bind_time, "field 'txtBindTime'", TextView.class);
        // txt_unbind has no field in the holder; the local view variable is reused and the view is
        // kept only in unbindView.
        view = Utils.findRequiredView(source, R.id.txt_unbind, "method 'onUnbindClick'");
        unbindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUnbindClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PosDeviceAdapter.ViewHolder target = this.target;
        // target doubles as the bound marker: null means the bindings are already cleared, so a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.txtDeviceNo = null;
        target.txtDeviceName = null;
        target.txtDeviceModel = null;
        target.txtState = null;
        target.txtBindTime = null;

        // Removing the listeners drops the references that the views hold back to the holder.
        selectView.setOnClickListener(null);
        selectView = null;
        unbindView.setOnClickListener(null);
        unbindView = null;
    }
}
