/*
 * Looks up the back image and the ll_1 row in source, casts them and stores them on
 * TongzhengzhiyaAty. unbind nulls both fields and may run only once; it throws if the target was
 * already cleared. No click listeners are attached here.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class TongzhengzhiyaAty_ViewBinding implements Unbinder {
  private TongzhengzhiyaAty target;

  @UiThread
  public TongzhengzhiyaAty_ViewBinding(TongzhengzhiyaAty target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.llone = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'llone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TongzhengzhiyaAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.llone = null;
  }
}
