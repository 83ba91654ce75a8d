/*
 * Connects AuthActivity's six @BindView fields to views found in source and releases them in
 * unbind. Each lookup throws if its id is missing or the view has another type, so the layout
 * passed as source must hold all six.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class AuthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null first, so a second call throws.
   */
  private AuthActivity target;

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.my_auth_et_name, "field 'mEtName'", EditText.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.my_auth_et_num, "field 'mEtNum'", EditText.class);
    target.mRlType = Utils.findRequiredViewAsType(source, R.id.my_auth_rl_type, "field 'mRlType'", RelativeLayout.class);
    target.mTvSub = Utils.findRequiredViewAsType(source, R.id.my_auth_tv_submit, "field 'mTvSub'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.my_auth_tv_type, "field 'mTvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the six views; any later access in the activity finds
    // null.
    target.mTitleBar = null;
    target.mEtName = null;
    target.mEtNum = null;
    target.mRlType = null;
    target.mTvSub = null;
    target.mTvType = null;
  }
}
