/*
 * Butter Knife view binding for CenterWalletRegisterActivity: the constructor assigns every
 * @BindView field from the inflated view, and unbind nulls them. Typed fields use
 * findRequiredViewAsType, which throws naming the quoted field if the id is absent or of another
 * type. The two plain View fields use findRequiredView, which checks only that the view exists.
 */
package mb.tianxundai.com.toptoken.android.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import com.flyco.tablayout.SegmentTabLayout;

public class CenterWalletRegisterActivity_ViewBinding implements Unbinder {
    private CenterWalletRegisterActivity target;

    @UiThread
    public CenterWalletRegisterActivity_ViewBinding(CenterWalletRegisterActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.btnlogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnlogin'", TextView.class);
        target.btnregister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnregister'", TextView.class);
        target.btnmobile = Utils.findRequiredViewAsType(source, R.id.btn_mobile, "field 'btnmobile'", TextView.class);
        target.mTvCode = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'mTvCode'", TextView.class);
        target.etusername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etusername'", EditText.class);
        target.etmobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etmobile'", EditText.class);
        target.etcode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etcode'", EditText.class);
        target.etpsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etpsd'", EditText.class);
        target.etrepeatpsd = Utils.findRequiredViewAsType(source, R.id.et_repeat_psd, "field 'etrepeatpsd'", EditText.class);
        target.etyqm = Utils.findRequiredViewAsType(source, R.id.et_yqm, "field 'etyqm'", EditText.class);
        target.mSegTabLayout = Utils.findRequiredViewAsType(source, R.id.lay_seg_tab, "field 'mSegTabLayout'", SegmentTabLayout.class);
        // No cast is needed here because mEmailLayout and mPhoneLayout are declared as View and
        // are only shown or hidden.
        target.mEmailLayout = Utils.findRequiredView(source, R.id.lay_email, "field 'mEmailLayout'");
        target.mPhoneLayout = Utils.findRequiredView(source, R.id.lay_phone, "field 'mPhoneLayout'");
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CenterWalletRegisterActivity target = this.target;
        // Guards against a second unbind: the first call clears target, so any later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fifteen bound fields are nulled so the activity keeps no views after unbinding.
        target.mTitleBar = null;
        target.btnlogin = null;
        target.btnregister = null;
        target.btnmobile = null;
        target.mTvCode = null;
        target.etusername = null;
        target.etmobile = null;
        target.etcode = null;
        target.etpsd = null;
        target.etrepeatpsd = null;
        target.etyqm = null;
        target.mSegTabLayout = null;
        target.mEmailLayout = null;
        target.mPhoneLayout = null;
        target.etEmail = null;
    }
}
