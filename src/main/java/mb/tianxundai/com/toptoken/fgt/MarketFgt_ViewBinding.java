/*
 * Binds MarketFgt's nine tile fields by looking up each id in the source view and casting it to
 * RelativeLayout; unbind later clears them. The object keeps a reference to its target until
 * unbind runs, and only one unbind is allowed.
 */
package mb.tianxundai.com.toptoken.fgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class MarketFgt_ViewBinding implements Unbinder {
    private MarketFgt target;

    @UiThread
    public MarketFgt_ViewBinding(MarketFgt target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or is not a RelativeLayout. The quoted field
        // name goes into that error message.
        target.rl_scan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'rl_scan'", RelativeLayout.class);
        target.rl_market = Utils.findRequiredViewAsType(source, R.id.rl_market, "field 'rl_market'", RelativeLayout.class);
        target.rl_browser = Utils.findRequiredViewAsType(source, R.id.rl_browser, "field 'rl_browser'", RelativeLayout.class);
        target.rl_industry = Utils.findRequiredViewAsType(source, R.id.rl_industry, "field 'rl_industry'", RelativeLayout.class);
        target.rl_password_red = Utils.findRequiredViewAsType(source, R.id.rl_password_red, "field 'rl_password_red'", RelativeLayout.class);
        target.rl_shopping = Utils.findRequiredViewAsType(source, R.id.rl_shopping, "field 'rl_shopping'", RelativeLayout.class);
        target.rl_businessmeninthevicinity = Utils.findRequiredViewAsType(source, R.id.rl_businessmeninthevicinity, "field 'rl_businessmeninthevicinity'", RelativeLayout.class);
        target.rl_games = Utils.findRequiredViewAsType(source, R.id.rl_games, "field 'rl_games'", RelativeLayout.class);
        target.rl_gadget = Utils.findRequiredViewAsType(source, R.id.rl_gadget, "field 'rl_gadget'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketFgt target = this.target;
        // A second unbind throws. target is cleared before the fields, so the object cannot be
        // reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_scan = null;
        target.rl_market = null;
        target.rl_browser = null;
        target.rl_industry = null;
        target.rl_password_red = null;
        target.rl_shopping = null;
        target.rl_businessmeninthevicinity = null;
        target.rl_games = null;
        target.rl_gadget = null;
    }
}
