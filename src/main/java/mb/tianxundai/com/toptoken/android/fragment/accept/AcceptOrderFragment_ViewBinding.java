/*
 * Finds each view of AcceptOrderFragment's layout by id and stores it in the matching fragment
 * field. unbind then clears all of them. findRequiredViewAsType throws when a view is absent or of
 * another type, so the layout must contain every id listed here.
 */
package mb.tianxundai.com.toptoken.android.fragment.accept;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class AcceptOrderFragment_ViewBinding implements Unbinder {
  private AcceptOrderFragment target;

  @UiThread
  public AcceptOrderFragment_ViewBinding(AcceptOrderFragment target, View source) {
    // Kept so that unbind can reach the same fragment's fields later.
    this.target = target;

    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.accept_order_et_amount, "field 'mEtAmount'", EditText.class);
    target.mLine = Utils.findRequiredView(source, R.id.accept_order_v_all_line, "field 'mLine'");
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.accept_order_tv_all, "field 'mTvAll'", TextView.class);
    // An empty description is passed for this field and for mTvFee below, unlike the others.
    target.mEdvEx = Utils.findRequiredViewAsType(source, R.id.accept_order_tv_ex, "", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.accept_order_tv_type, "field 'mTvType'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.accept_order_tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.accept_order_tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvDeal = Utils.findRequiredViewAsType(source, R.id.accept_order_tv_deal, "field 'mTvDeal'", TextView.class);
    target.mTvGold = Utils.findRequiredViewAsType(source, R.id.accept_order_tv_gold, "field 'mTvGold'", TextView.class);
    target.mEtFloat = Utils.findRequiredViewAsType(source, R.id.accept_order_et_float, "field 'mEtFloat'", EditText.class);
    target.mtvAmount = Utils.findRequiredViewAsType(source, R.id.accept_order_tv_amount, "field 'mtvAmount'", TextView.class);
    target.mTvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'mTvMoneyUnit'", TextView.class);
    target.mTvFeeUnit = Utils.findRequiredViewAsType(source, R.id.accept_order_tv_unit, "field 'mTvFeeUnit'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.accept_order_tv_fee, "", TextView.class);
    target.mTvRange = Utils.findRequiredViewAsType(source, R.id.accept_order_tv_fan, "field 'mTvRange'", TextView.class);
    target.mTvRangeUnit = Utils.findRequiredViewAsType(source, R.id.accept_order_tv_fanunit, "field 'mTvRangeUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptOrderFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment no longer holds views of a destroyed layout; after
    // this the watchers and handlers must not run.
    target.mEtAmount = null;
    target.mLine = null;
    target.mTvAll = null;
    target.mEdvEx = null;
    target.mTvType = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvDeal = null;
    target.mTvGold = null;
    target.mEtFloat = null;
    target.mtvAmount = null;
    target.mTvMoneyUnit = null;
    target.mTvFeeUnit = null;
    target.mTvFee = null;
    target.mTvRange = null;
    target.mTvRangeUnit = null;
  }
}
