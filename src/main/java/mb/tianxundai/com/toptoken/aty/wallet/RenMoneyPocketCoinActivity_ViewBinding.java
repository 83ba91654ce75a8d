/*
 * Wires RenMoneyPocketCoinActivity: it assigns the RecyclerView field and attaches a
 * DebouncingOnClickListener to iv_back that forwards clicks to onViewClicked. The back view is
 * kept in iconView so that unbind can remove that listener again. unbind works once, because it
 * nulls target first and a second call throws IllegalStateException.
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

public class RenMoneyPocketCoinActivity_ViewBinding implements Unbinder {


    private RenMoneyPocketCoinActivity target;
    private View iconView;

    @UiThread
    public RenMoneyPocketCoinActivity_ViewBinding(final RenMoneyPocketCoinActivity target, View source) {
        this.target = target;


        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);

        iconView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        iconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RenMoneyPocketCoinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;

        iconView.setOnClickListener(null);
        iconView = null;
    }
}
