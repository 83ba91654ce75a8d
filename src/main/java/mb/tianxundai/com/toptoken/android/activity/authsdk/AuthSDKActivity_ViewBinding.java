/*
 * Assigns six views by id to the activity's fields through findRequiredViewAsType, which throws an
 * exception naming the field when a view is absent or has another type. The constructor is meant
 * for the UI thread. unbind nulls all six fields and the stored target, and a second unbind throws
 * IllegalStateException instead of clearing again.
 */
package mb.tianxundai.com.toptoken.android.activity.authsdk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class AuthSDKActivity_ViewBinding implements Unbinder {
    private AuthSDKActivity target;

    @UiThread
    public AuthSDKActivity_ViewBinding(AuthSDKActivity target, View source) {
        this.target = target;

        target.mTvname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvname'", TextView.class);
        target.mBtnAuth = Utils.findRequiredViewAsType(source, R.id.btn_auth, "field 'mBtnAuth'", TextView.class);
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebar'", TitleBar.class);
        target.mTvtopname = Utils.findRequiredViewAsType(source, R.id.tv_topname, "field 'mTvtopname'", TextView.class);
        target.mTvtopmobile = Utils.findRequiredViewAsType(source, R.id.tv_topmobile, "field 'mTvtopmobile'", TextView.class);
        target.mIvhead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvhead'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthSDKActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvname = null;
        target.mBtnAuth = null;
        target.mTitlebar = null;
        target.mTvtopname = null;
        target.mTvtopmobile = null;
        target.mIvhead = null;
    }
}
