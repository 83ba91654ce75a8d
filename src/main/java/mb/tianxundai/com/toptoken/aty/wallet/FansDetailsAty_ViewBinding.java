/*
 * Butter Knife binder for FansDetailsAty: the constructor looks up the back icon and five text
 * views in the given root view and stores them on the activity. It also routes back-icon taps to
 * the no-argument onViewClicked(). unbind() reverses this, and a second unbind() call throws.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class FansDetailsAty_ViewBinding implements Unbinder {
    private FansDetailsAty target;
    private View ivBackView;

    @UiThread
    public FansDetailsAty_ViewBinding(final FansDetailsAty target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception message when the view id is absent,
        // so a layout without iv_back fails fast here rather than later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a tap that arrives too soon after the last one, so a fast
        // double tap cannot run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mFansNum = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'mFansNum'", TextView.class);
        target.mTvZhongjian = Utils.findRequiredViewAsType(source, R.id.tv_zhongjian, "field 'mTvZhongjian'", TextView.class);
        target.mShequNum = Utils.findRequiredViewAsType(source, R.id.shequ_num, "field 'mShequNum'", TextView.class);
        target.mTvLianghuazichan = Utils.findRequiredViewAsType(source, R.id.tv_lianghuazichan, "field 'mTvLianghuazichan'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FansDetailsAty target = this.target;
        // Clearing target first makes unbind one-shot: a repeated call finds null and throws
        // instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvPhone = null;
        target.mFansNum = null;
        target.mTvZhongjian = null;
        target.mShequNum = null;
        target.mTvLianghuazichan = null;

        // The listener is detached so the view no longer holds a reference back to the activity
        // through the anonymous class.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
