/*
 * Binds AcceptActivity's six view fields, the four clickable rows, the certified layout and the
 * title bar, to views by id when constructed, and sets them back to null on unbind.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class AcceptActivity_ViewBinding implements Unbinder {
  private AcceptActivity target;

  @UiThread
  public AcceptActivity_ViewBinding(AcceptActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when its id is absent or the view has a
    // different type, so the layout must contain all six ids.
    target.mRlrz = Utils.findRequiredViewAsType(source, R.id.accept_rl_rz, "field 'mRlrz'", RelativeLayout.class);
    target.mRlgd = Utils.findRequiredViewAsType(source, R.id.accept_rl_gd, "field 'mRlgd'", RelativeLayout.class);
    target.mRlwd = Utils.findRequiredViewAsType(source, R.id.accept_rl_wd, "field 'mRlwd'", RelativeLayout.class);
    target.mRlxx = Utils.findRequiredViewAsType(source, R.id.accept_rl_xx, "field 'mRlxx'", RelativeLayout.class);
    target.mLlRz = Utils.findRequiredViewAsType(source, R.id.accept_ll_rz, "field 'mLlRz'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptActivity target = this.target;
    // Calling unbind a second time throws; the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlrz = null;
    target.mRlgd = null;
    target.mRlwd = null;
    target.mRlxx = null;
    target.mLlRz = null;
    target.mTitleBar = null;
  }
}
