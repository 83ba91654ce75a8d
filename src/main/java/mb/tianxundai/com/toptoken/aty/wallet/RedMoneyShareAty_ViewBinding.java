/*
 * Looks up the seven views that RedMoneyShareAty marks with BindView and assigns them to its
 * fields, then nulls every one of them in unbind. Each lookup goes through findRequiredViewAsType
 * with a field description. The ids and view types here must therefore match both the layout and
 * the field declarations in RedMoneyShareAty.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class RedMoneyShareAty_ViewBinding implements Unbinder {

    private RedMoneyShareAty target;


    @UiThread
    public RedMoneyShareAty_ViewBinding(RedMoneyShareAty target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.mIvCode = Utils.findRequiredViewAsType(source, R.id.red_money_share_iv_erweima, "field 'mIvCode'", ImageView.class);
        target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.red_money_share_tv_name, "field 'mTvName'", TextView.class);
        target.mTvBless = Utils.findRequiredViewAsType(source, R.id.red_money_share_tv_bless, "field 'mTvBless'", TextView.class);
        target.mEtml = Utils.findRequiredViewAsType(source, R.id.red_money_share_et_ml, "field 'mEtml'", EditText.class);
        target.mTvCopy = Utils.findRequiredViewAsType(source, R.id.red_money_share_tv_copy, "field 'mTvCopy'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        RedMoneyShareAty target = this.target;
        // unbind runs only once: target is cleared before the fields, so a second call throws
        // IllegalStateException instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.mIvCode = null;
        target.iv_share = null;
        target.mTvName = null;
        target.mTvBless = null;
        target.mEtml = null;
        target.mTvCopy = null;
    }
}
