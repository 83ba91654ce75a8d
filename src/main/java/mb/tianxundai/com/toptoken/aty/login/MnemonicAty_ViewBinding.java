/*
 * Connects the MnemonicAty fields to views in the given source view and sends taps on the back,
 * refresh and submit views to onViewClicked through debounced listeners. unbind reverses this
 * once: it nulls the four fields and detaches the three listeners.
 */
package mb.tianxundai.com.toptoken.aty.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class MnemonicAty_ViewBinding implements Unbinder {
    private MnemonicAty target;

    /**
     * The three clickable views are kept so their listeners can be removed in unbind after the
     * activity fields are cleared.
     */
    private View viewIvBack;
    private View viewIvShuaxin;
    private View viewTvSubmit;

    @UiThread
    public MnemonicAty_ViewBinding(MnemonicAty target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw, and the error message includes this
        // description.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The refresh view uses its own debounced listener, so a rapid double tap regenerates the
        // words once.
        view = Utils.findRequiredView(source, R.id.iv_shuaxin, "field 'ivShuaxin' and method 'onViewClicked'");
        target.ivShuaxin = Utils.castView(view, R.id.iv_shuaxin, "field 'ivShuaxin'", ImageView.class);
        viewIvShuaxin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The grid has no click handler, so it is found and cast in a single lookup.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MnemonicAty target = this.target;
        // A second call to unbind throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivShuaxin = null;
        target.rv = null;
        target.tvSubmit = null;

        // Clearing the listeners stops taps from reaching an activity that is already unbound.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvShuaxin.setOnClickListener(null);
        viewIvShuaxin = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
    }
}
