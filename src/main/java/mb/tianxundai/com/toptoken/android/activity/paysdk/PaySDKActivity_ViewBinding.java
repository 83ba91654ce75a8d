/*
 * Connects each annotated view field of PaySDKActivity to its view in the inflated layout, looking
 * each one up by resource id. unbind clears those fields again. Each lookup is required, so a
 * missing or wrongly typed view makes binding fail at once and doesn't leave a null field behind.
 */
package mb.tianxundai.com.toptoken.android.activity.paysdk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class PaySDKActivity_ViewBinding implements Unbinder {
  private PaySDKActivity target;

  @UiThread
  public PaySDKActivity_ViewBinding(PaySDKActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.txtMoneyCoin = Utils.findRequiredViewAsType(source, R.id.txt_money_coin, "field 'txtMoneyCoin'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.txtPayOrderId = Utils.findRequiredViewAsType(source, R.id.txt_pay_order_id, "field 'txtPayOrderId'", TextView.class);
    target.txtPayReceiver = Utils.findRequiredViewAsType(source, R.id.txt_pay_receiver, "field 'txtPayReceiver'", TextView.class);
    target.txtPayShopName = Utils.findRequiredViewAsType(source, R.id.txt_pay_shop_name, "field 'txtPayShopName'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySDKActivity target = this.target;
    // A second unbind call fails here, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the activity before the fields are cleared, so this binding no longer
    // holds it.
    this.target = null;

    target.titleBar = null;
    target.txtMoneyCoin = null;
    target.txtMoney = null;
    target.txtPayOrderId = null;
    target.txtPayReceiver = null;
    target.txtPayShopName = null;
    target.btnPay = null;
    target.mRecyclerView = null;
  }
}
