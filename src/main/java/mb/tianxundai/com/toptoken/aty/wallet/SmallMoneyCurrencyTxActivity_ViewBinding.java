/*
 * Binds SmallMoneyCurrencyTxActivity to its layout. The constructor looks up the required back
 * view once and stores it both in the activity's iv_back field and in ivBackView. It then forwards
 * debounced clicks, with the clicked view, to onViewClicked. unbind undoes all of this.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

/**
 * 零钱提现币种
 */
public class SmallMoneyCurrencyTxActivity_ViewBinding implements Unbinder {


    private View ivBackView;
    private SmallMoneyCurrencyTxActivity target;

    @UiThread
    public SmallMoneyCurrencyTxActivity_ViewBinding(final SmallMoneyCurrencyTxActivity target, View source) {
        this.target = target;

        View view;

        // If the layout has no iv_back view, the lookup fails with an error that names the field
        // and the method.
        view = ivBackView = Utils.findRequiredView(source, R.id.iv_back,
                "field 'iv_back' and method 'onViewClicked'");

        target.iv_back = Utils.castView(view, R.id.iv_back,
                "field 'iv_back'", ImageView.class);

        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });

    }

    @Override
    @CallSuper

    public void unbind() {

        SmallMoneyCurrencyTxActivity target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target first makes any repeat call hit the check above.
        this.target = null;

        target.iv_back = null;

        ivBackView.setOnClickListener(null);

        ivBackView = null;

    }

}
