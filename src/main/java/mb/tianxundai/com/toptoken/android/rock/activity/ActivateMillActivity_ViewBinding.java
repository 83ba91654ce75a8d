/*
 * Connects ActivateMillActivity to its layout. The constructor looks up the required views in
 * source, assigns tv_activate, tv_2 and mTitlebar on the target, and routes clicks on the four
 * buttons to onViewClicked through debouncing listeners. unbind reverses this once, clearing the
 * target fields and listeners, and throws if it is called again.
 */
package mb.tianxundai.com.toptoken.android.rock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class ActivateMillActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ActivateMillActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View skipView;
    private View activateView;
    private View minusView;
    private View addView;

    @UiThread
    public ActivateMillActivity_ViewBinding(final ActivateMillActivity target, View source) {
        this.target = target;

        View view;
        // tv_activate is both a bound field and a click source, so the same view is cast into the
        // field and also given a listener.
        view = Utils.findRequiredView(source, R.id.tv_activate, "field 'tv_activate' and method 'onViewClicked'");
        target.tv_activate = Utils.castView(view, R.id.tv_activate, "field 'tv_activate'", TextView.class);
        activateView = view;
        // Each listener only forwards to onViewClicked; the debouncing base drops rapid repeat
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", EditText.class);
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_minus, "method 'onViewClicked'");
        minusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivateMillActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and listeners drops the references between the activity and its views
        // once unbound.
        target.tv_activate = null;
        target.tv_2 = null;
        target.mTitlebar = null;

        activateView.setOnClickListener(null);
        activateView = null;
        skipView.setOnClickListener(null);
        skipView = null;
        minusView.setOnClickListener(null);
        minusView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
