/*
 * Binds the activity's views and later releases them. ButterKnife.bind in
 * SendRedMoneyActivity.initViews creates this class. Its constructor looks up each view by id
 * under source and assigns it to the matching package-visible field of the activity. unbind sets
 * the same twelve fields back to null.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class SendRedMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; it is nulled on the first unbind.
   */
  private SendRedMoneyActivity target;

  @UiThread
  public SendRedMoneyActivity_ViewBinding(SendRedMoneyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. The quoted field
    // name appears in that error message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_btc = Utils.findRequiredViewAsType(source, R.id.tv_btc, "field 'tv_btc'", TextView.class);
    target.tv_btc_number = Utils.findRequiredViewAsType(source, R.id.tv_btc_number, "field 'tv_btc_number'", TextView.class);
    target.et_asset_number = Utils.findRequiredViewAsType(source, R.id.et_asset_number, "field 'et_asset_number'", EditText.class);
    target.et_money_number = Utils.findRequiredViewAsType(source, R.id.et_money_number, "field 'et_money_number'", EditText.class);
    target.et_blessings = Utils.findRequiredViewAsType(source, R.id.et_blessings, "field 'et_blessings'", EditText.class);
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    target.input_red_money = Utils.findRequiredViewAsType(source, R.id.input_red_money, "field 'input_red_money'", Button.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.llCommand = Utils.findRequiredViewAsType(source, R.id.ll_command, "field 'llCommand'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendRedMoneyActivity target = this.target;
    // A second call to unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so any later unbind call fails at the check above.
    this.target = null;

    target.iv_back = null;
    target.tv_btc = null;
    target.tv_btc_number = null;
    target.et_asset_number = null;
    target.et_money_number = null;
    target.et_blessings = null;
    target.et_pass = null;
    target.input_red_money = null;
    target.tv_money = null;
    target.tv_unit = null;
    target.tabLayout = null;
    target.llCommand = null;
  }
}
