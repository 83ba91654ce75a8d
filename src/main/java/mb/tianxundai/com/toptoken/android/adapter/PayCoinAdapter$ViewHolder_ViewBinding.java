/*
 * Connects a PayCoinAdapter.ViewHolder to its row view. The constructor looks up txt_pay_coin and
 * stores it in the holder, and unbind clears that field; unbind can run only once.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class PayCoinAdapter$ViewHolder_ViewBinding implements Unbinder {

    private PayCoinAdapter.ViewHolder target;

    @UiThread
    public PayCoinAdapter$ViewHolder_ViewBinding(PayCoinAdapter.ViewHolder target, View source) {
        this.target = target;
        // Fails with an exception if the row has no txt_pay_coin view or that view is not a
        // TextView.
        target.txt_pay_coin = Utils.findRequiredViewAsType(source, R.id.txt_pay_coin, "field 'txt_pay_coin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayCoinAdapter.ViewHolder target = this.target;
        // target is nulled on the first call and serves as the bound marker, so a second unbind
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.txt_pay_coin = null;
    }
}
