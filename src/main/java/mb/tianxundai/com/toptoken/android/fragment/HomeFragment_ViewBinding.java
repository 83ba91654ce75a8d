/*
 * Connects HomeFragment's view fields to the views of an inflated layout and later clears them.
 * The constructor looks up each id under the source view, checks its class where one is given, and
 * stores it on the target. unbind nulls the same fields and drops the target, so a binding can be
 * cleared only once. The cb_main_ban and mRedMoney null checks in HomeFragment exist because of
 * this clearing.
 */
package mb.tianxundai.com.toptoken.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.banner.Banner;

import mb.tianxundai.com.toptoken.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the binding as already cleared.
     */
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field description when the id is absent
        // under source or the view is not of the given class.
        target.cb_main_ban = Utils.findRequiredViewAsType(source, R.id.cb_main_ban, "field 'cb_main_ban'", Banner.class);
        target.mRedMoney = Utils.findRequiredViewAsType(source, R.id.iv_red_money, "field 'mRedMoney'", ImageView.class);
        // These three fields are declared as plain View, so they are looked up without a type
        // check.
        target.mTvTopService = Utils.findRequiredView(source, R.id.tv_top_service, "field 'mTvTopService'");
        target.mTvShandui = Utils.findRequiredView(source, R.id.tv_shandui, "field 'mTvShandui'");
        target.mTvKuangchi = Utils.findRequiredView(source, R.id.tv_kuangchi, "field 'mTvKuangchi'");

        target.lltongzhengzhiya = Utils.findRequiredViewAsType(source, R.id.ll_tongzhengzhiya, "field 'lltongzhengzhiya'", LinearLayout.class);
        target.ll_red_money = Utils.findRequiredViewAsType(source, R.id.ll_red_money, "field 'll_red_money'", RelativeLayout.class);
        // The field name differs from its id here (ll_acc from ll_wotc, and below llgames from
        // ll_2), so renaming either side needs both changed.
        target.ll_acc = Utils.findRequiredViewAsType(source, R.id.ll_wotc, "field 'll_acc'", LinearLayout.class);
        target.ll_acceptance = Utils.findRequiredViewAsType(source, R.id.ll_acceptance, "field 'll_acceptance'", LinearLayout.class);
        target.lljingdonglegou = Utils.findRequiredViewAsType(source, R.id.ll_jingdonglegou, "field 'lljingdonglegou'", LinearLayout.class);
        target.lljiaoyisuo = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyisuo, "field 'lljiaoyisuo'", LinearLayout.class);
        target.llgames = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'llgames'", LinearLayout.class);
        target.app_store = Utils.findRequiredViewAsType(source, R.id.app_store, "field 'app_store'", LinearLayout.class);
        target.ll_guess = Utils.findRequiredViewAsType(source, R.id.ll_guess, "field 'll_guess'", LinearLayout.class);
        target.lay_pos_pro = Utils.findRequiredViewAsType(source, R.id.lay_pos_pro, "field 'lay_pos_pro'", LinearLayout.class);
        target.ll_guoji = Utils.findRequiredViewAsType(source, R.id.ll_guoji, "field 'll_guoji'", LinearLayout.class);
        target.ll_bianmin = Utils.findRequiredViewAsType(source, R.id.ll_bianmin, "field 'll_bianmin'", LinearLayout.class);
        target.smallNode = Utils.findRequiredViewAsType(source, R.id.smallNode, "field 'smallNode'", ConstraintLayout.class);
        target.shanDui = Utils.findRequiredViewAsType(source, R.id.shanDui, "field 'shanDui'", ConstraintLayout.class);
        target.mediumNode = Utils.findRequiredViewAsType(source, R.id.mediumNode, "field 'mediumNode'", ConstraintLayout.class);
        target.pool = Utils.findRequiredViewAsType(source, R.id.pool, "field 'pool'", ConstraintLayout.class);
        target.BTC = Utils.findRequiredViewAsType(source, R.id.BTC, "field 'BTC'", ConstraintLayout.class);
        target.ETH = Utils.findRequiredViewAsType(source, R.id.ETH, "field 'ETH'", ConstraintLayout.class);
    }

    
    @Override
    @CallSuper public void unbind() {
        HomeFragment target = this.target;
        // A second call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any field is nulled, so the method stays single-use even if
        // a later line throws.
        this.target = null;

        // Every bound field is nulled, including the carousel, so the fragment must check for null
        // before touching these views afterwards.
        target.cb_main_ban = null;
        target.mRedMoney = null;
        target.mTvTopService = null;
        target.mTvShandui = null;
        target.mTvKuangchi = null;
        target.lltongzhengzhiya = null;
        target.ll_red_money = null;
        target.ll_acc = null;
        target.ll_acceptance = null;
        target.lljingdonglegou = null;
        target.lljiaoyisuo = null;
        target.llgames = null;
        target.app_store = null;
        target.ll_guess = null;
        target.lay_pos_pro = null;
        target.ll_guoji = null;
        target.ll_bianmin = null;
        target.smallNode = null;
        target.shanDui = null;
        target.mediumNode = null;
        target.pool = null;
        target.BTC = null;
        target.ETH = null;
    }
}
