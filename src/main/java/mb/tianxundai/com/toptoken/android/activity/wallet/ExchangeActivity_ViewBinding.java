/*
 * Wires an ExchangeActivity's views and two click handlers to the inflated layout, then releases
 * them again. The constructor looks up each required view by id and assigns it into a field of the
 * activity. It attaches debounced listeners to the two tappable views, which forward to
 * onDuichuClick and onDuiruClick. unbind may succeed only once: it nulls every bound field and
 * detaches both listeners, so the activity no longer holds or receives events from these views.
 */
package mb.tianxundai.com.toptoken.android.activity.wallet;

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

public class ExchangeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards; a null here is how a second unbind call is detected.
     */
    private ExchangeActivity target;

    /**
     * Kept only so unbind can remove the click listener it set on this view.
     */
    private View viewDuichu;
    private View viewDuiru;

    @UiThread
    public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with a message naming the field if the id is absent or the view has
        // another type, so a layout that drops one of these ids fails here at construction rather
        // than later.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.tv_huilv = Utils.findRequiredViewAsType(source, R.id.tv_huilv, "field 'tv_huilv'", TextView.class);
        target.tv_yue_left = Utils.findRequiredViewAsType(source, R.id.tv_yue_left, "field 'tv_yue_left'", TextView.class);
        target.tv_yue_right = Utils.findRequiredViewAsType(source, R.id.tv_yue_right, "field 'tv_yue_right'", TextView.class);
        target.zichan_top = Utils.findRequiredViewAsType(source, R.id.zichan_top, "field 'zichan_top'", TextView.class);
        target.et_left = Utils.findRequiredViewAsType(source, R.id.et_left, "field 'et_left'", EditText.class);
        target.et_right = Utils.findRequiredViewAsType(source, R.id.et_right, "field 'et_right'", EditText.class);
        target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
        target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
        target.tv_duihuananniu = Utils.findRequiredViewAsType(source, R.id.tv_duihuananniu, "field 'tv_duihuananniu'", TextView.class);
        target.tv_maxKedui = Utils.findRequiredViewAsType(source, R.id.tv_maxKedui, "field 'tv_maxKedui'", TextView.class);
        target.tv_left_rmb = Utils.findRequiredViewAsType(source, R.id.tv_left_rmb, "field 'tv_left_rmb'", TextView.class);
        target.tv_right_rmb = Utils.findRequiredViewAsType(source, R.id.tv_right_rmb, "field 'tv_right_rmb'", TextView.class);
        // The description string names the handler method and is used only in the error raised if
        // tv_duichu is absent.
        view = Utils.findRequiredView(source, R.id.tv_duichu, "method 'onDuichuClick'");
        viewDuichu = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap calls
        // onDuichuClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDuichuClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_duiru, "method 'onDuiruClick'");
        viewDuiru = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDuiruClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local so the field can be nulled before the views are released; a
        // second call finds null and throws.
        ExchangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.tv_left = null;
        target.tv_right = null;
        target.tv_huilv = null;
        target.tv_yue_left = null;
        target.tv_yue_right = null;
        target.zichan_top = null;
        target.et_left = null;
        target.et_right = null;
        target.et_pass = null;
        target.tv_fee = null;
        target.tv_duihuananniu = null;
        target.tv_maxKedui = null;
        target.tv_left_rmb = null;
        target.tv_right_rmb = null;

        // Listeners are removed as well as references because each anonymous listener captures the
        // activity and would keep it reachable from the view.
        viewDuichu.setOnClickListener(null);
        viewDuichu = null;
        viewDuiru.setOnClickListener(null);
        viewDuiru = null;
    }
}
