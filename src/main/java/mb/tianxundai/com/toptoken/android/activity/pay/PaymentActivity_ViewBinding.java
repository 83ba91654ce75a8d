/*
 * Binds PaymentActivity's list, confirm button and title bar from the inflated view by id, and
 * clears them on unbind.
 */
package mb.tianxundai.com.toptoken.android.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Each lookup throws if the id is missing or the view is not of the requested class.
   */
  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.payment_rv, "field 'mRv'", RecyclerView.class);
    target.btnComfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnComfirm'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  /**
   * target is nulled first, so a second unbind throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.btnComfirm = null;
    target.mTitleBar = null;
  }
}
