/*
 * Butter Knife binder for JIaoYiJiLuAty: the constructor finds the back icon, a title layout, an
 * inner layout and eight text views in the root view and assigns them to the activity's fields. It
 * also routes back-icon taps to onViewClicked(View). unbind() nulls every field and detaches the
 * click listener. It throws if it is called a second time.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class JIaoYiJiLuAty_ViewBinding implements Unbinder {
    private JIaoYiJiLuAty target;
    private View ivBackView;

    @UiThread
    public JIaoYiJiLuAty_ViewBinding(final JIaoYiJiLuAty target, View source) {
        this.target = target;

        View view;
        // The back icon is looked up once and used twice, as the mIvBack field and as the click
        // source, which is why its description names both.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // A tap that comes too soon after the previous one is dropped, so finish() is not
        // triggered twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup throws if the id is missing from the inflated layout or the view is not the
        // stated class, so layout mismatches surface at bind time.
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mTvShouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'mTvShouyi'", TextView.class);
        target.mTvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'mTvJine'", TextView.class);
        target.mLlShouyi = Utils.findRequiredViewAsType(source, R.id.ll_shouyi, "field 'mLlShouyi'", LinearLayout.class);
        target.mTvZongshouyi = Utils.findRequiredViewAsType(source, R.id.tv_zongshouyi, "field 'mTvZongshouyi'", TextView.class);
        target.mTvFaDizhi = Utils.findRequiredViewAsType(source, R.id.tv_fa_dizhi, "field 'mTvFaDizhi'", TextView.class);
        target.mTvShouDizhi = Utils.findRequiredViewAsType(source, R.id.tv_shou_dizhi, "field 'mTvShouDizhi'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'mTvBeizhu'", TextView.class);
        target.mTvFenyong = Utils.findRequiredViewAsType(source, R.id.tv_fenyong, "field 'mTvFenyong'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JIaoYiJiLuAty target = this.target;
        // Reading target into a local and then nulling the field is what makes repeated unbind
        // calls detectable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mRlTitle = null;
        target.mTvShouyi = null;
        target.mTvJine = null;
        target.mLlShouyi = null;
        target.mTvZongshouyi = null;
        target.mTvFaDizhi = null;
        target.mTvShouDizhi = null;
        target.mTvTime = null;
        target.mTvBeizhu = null;
        target.mTvFenyong = null;

        // Kept separately from mIvBack because the activity field is nulled above, but the
        // listener must still be removed from the view.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
