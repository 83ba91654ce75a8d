/*
 * ButterKnife binder for IncomeAdapter.ViewHolder: the constructor looks up the three income
 * TextViews by id and assigns them, and unbind sets them back to null, once only.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class IncomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IncomeAdapter.ViewHolder target;

  /**
   * Each lookup throws if the view is missing or is not a TextView, and the message names the
   * field.
   */
  @UiThread
  public IncomeAdapter$ViewHolder_ViewBinding(IncomeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txt_income_type = Utils.findRequiredViewAsType(source, R.id.txt_income_type, "field 'txt_income_type'", TextView.class);
    target.txt_income_time = Utils.findRequiredViewAsType(source, R.id.txt_income_time, "field 'txt_income_time'", TextView.class);
    target.txt_income_money = Utils.findRequiredViewAsType(source, R.id.txt_income_money, "field 'txt_income_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeAdapter.ViewHolder target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so every repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_income_type = null;
    target.txt_income_time = null;
    target.txt_income_money = null;
  }
}
