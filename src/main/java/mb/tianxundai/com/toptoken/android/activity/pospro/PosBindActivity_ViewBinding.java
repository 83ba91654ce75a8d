/*
 * Binds PosBindActivity's title bar and its two input fields to the layout views and releases them
 * again. The constructor looks up each view by id with a type check that fails when the view is
 * missing. unbind nulls the fields and its target, and it throws if called a second time.
 */
package mb.tianxundai.com.toptoken.android.activity.pospro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class PosBindActivity_ViewBinding implements Unbinder {
  private PosBindActivity target;

  @UiThread
  public PosBindActivity_ViewBinding(PosBindActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.edtPosId = Utils.findRequiredViewAsType(source, R.id.edt_pos_id, "field 'edtPosId'", EditText.class);
    target.edtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.edtPosId = null;
    target.edtNickname = null;
  }
}
