/*
 * Looks up PayResultActivity's title bar, six receipt text views and finish button in the inflated
 * view by id and type, and nulls all eight references on unbind.
 */
package mb.tianxundai.com.toptoken.android.activity.paysdk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * Each lookup throws if the id is absent or the view is not the requested class, so the layout
   * must provide all eight views.
   */
  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.txtPayReceiver = Utils.findRequiredViewAsType(source, R.id.txt_pay_receiver, "field 'txtPayReceiver'", TextView.class);
    target.txtPayShopName = Utils.findRequiredViewAsType(source, R.id.txt_pay_shop_name, "field 'txtPayShopName'", TextView.class);
    target.txtPayPayId = Utils.findRequiredViewAsType(source, R.id.txt_pay_pay_id, "field 'txtPayPayId'", TextView.class);
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
    target.txtPayMoney = Utils.findRequiredViewAsType(source, R.id.txt_pay_money, "field 'txtPayMoney'", TextView.class);
    target.txtPayTotal = Utils.findRequiredViewAsType(source, R.id.txt_pay_total, "field 'txtPayTotal'", TextView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", TextView.class);
  }

  /**
   * target is cleared before the views are released, so calling unbind a second time reaches the
   * IllegalStateException instead of nulling fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txtPayReceiver = null;
    target.txtPayShopName = null;
    target.txtPayPayId = null;
    target.txtPayTime = null;
    target.txtPayMoney = null;
    target.txtPayTotal = null;
    target.btnFinish = null;
  }
}
