/*
 * Connects each annotated view field of CenterCoinDetailsActivity to its view in the inflated
 * layout, and clears those fields again when unbind is called.
 */
package mb.tianxundai.com.toptoken.android.activity.centerwallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class CenterCoinDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; null afterwards, which marks the binding as
     * cleared.
     */
    private CenterCoinDetailsActivity target;

    /**
     * ButterKnife's findRequiredViewAsType throws if an id is missing from the layout or has the
     * wrong view type, so the layout must contain all nine ids.
     */
    @UiThread
    public CenterCoinDetailsActivity_ViewBinding(CenterCoinDetailsActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvFakuan = Utils.findRequiredViewAsType(source, R.id.tv_fa_kuan, "field 'mTvFakuan'", TextView.class);
        target.mTvShoukuan = Utils.findRequiredViewAsType(source, R.id.tv_shou_kuan, "field 'mTvShoukuan'", TextView.class);
        target.mTvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'mTvBeizhu'", TextView.class);
        target.mTvJytime = Utils.findRequiredViewAsType(source, R.id.tv_jy_time, "field 'mTvJytime'", TextView.class);
        target.mIvcoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'mIvcoin'", ImageView.class);
    }

    /**
     * Can only run once. Clearing the target first makes a second call throw instead of silently
     * nulling the fields again.
     */
    @Override
    @CallSuper
    public void unbind() {
        CenterCoinDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the activity's view hierarchy be collected after it is
        // destroyed.
        target.mTitleBar = null;
        target.mTvValue = null;
        target.mTvUnit = null;
        target.mTvType = null;
        target.mTvFakuan = null;
        target.mTvShoukuan = null;
        target.mTvBeizhu = null;
        target.mTvJytime = null;
        target.mIvcoin = null;
    }
}
