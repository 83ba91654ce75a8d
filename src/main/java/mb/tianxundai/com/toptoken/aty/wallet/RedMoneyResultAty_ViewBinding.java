/*
 * Binds the three views of RedMoneyResultAty from the given root by id and clears them on unbind.
 * Each lookup carries a description naming its field, which is used when reporting a missing or
 * mistyped view.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class RedMoneyResultAty_ViewBinding implements Unbinder {
    private RedMoneyResultAty target;

    @UiThread
    public RedMoneyResultAty_ViewBinding(RedMoneyResultAty target, View source) {
        this.target = target;

        target.btnClick = Utils.findRequiredViewAsType(source, R.id.btn_click, "field 'btnClick'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.btnShare= Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedMoneyResultAty target = this.target;
        // target is cleared before the fields, so unbind works once and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnClick = null;
        target.iv_back = null;
        target.btnShare = null;
    }
}
