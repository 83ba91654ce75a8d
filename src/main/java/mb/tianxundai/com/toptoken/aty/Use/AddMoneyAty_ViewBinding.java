/*
 * Connects AddMoneyAty's back icon and title from an inflated layout and releases them through
 * ButterKnife's Unbinder contract. The constructor casts each required view into the activity's
 * fields and gives both views debounced click listeners that call onViewClicked. unbind nulls the
 * fields and removes the listeners, and may run only once.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class AddMoneyAty_ViewBinding implements Unbinder {
    private AddMoneyAty target;

    private View viewIvBack;

    private View viewTvTitle;

    @UiThread
    public AddMoneyAty_ViewBinding(final AddMoneyAty target, View source) {
        this.target = target;

        View view;
        // Throws if iv_back is missing from source; the message names the field and method it was
        // meant for.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_title gets a click listener as well, matching the two ids in the activity's OnClick
        // list.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
        target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        viewTvTitle = view;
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
        AddMoneyAty target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;

        // Listeners are removed through the saved views, since the activity's fields were already
        // nulled above.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
    }
}
