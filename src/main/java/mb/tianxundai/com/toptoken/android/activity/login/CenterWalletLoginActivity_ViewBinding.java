/*
 * Butter Knife view binding for CenterWalletLoginActivity: the constructor assigns each @BindView
 * field from the inflated view, and unbind clears them again. Each lookup uses
 * findRequiredViewAsType, which throws naming the quoted field when the id is missing or the view
 * has the wrong type.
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

public class CenterWalletLoginActivity_ViewBinding implements Unbinder {
    private CenterWalletLoginActivity target;

    @UiThread
    public CenterWalletLoginActivity_ViewBinding(CenterWalletLoginActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.btnlogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnlogin'", TextView.class);
        target.mTvCode = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'mTvCode'", TextView.class);
        target.btnregister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnregister'", TextView.class);
        target.btnmobile = Utils.findRequiredViewAsType(source, R.id.btn_mobile, "field 'btnmobile'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CenterWalletLoginActivity target = this.target;
        // Unbinding works only once: the target reference is cleared first, so a second call finds
        // it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the activity from holding its views after unbind.
        target.mTitleBar = null;
        target.btnlogin = null;
        target.mTvCode = null;
        target.btnregister = null;
        target.btnmobile = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mEtPwd = null;
    }
}
