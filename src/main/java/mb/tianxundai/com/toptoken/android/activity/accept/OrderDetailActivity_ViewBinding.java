/*
 * Binds the seventeen view fields of OrderDetailActivity from a root view, each by its layout id
 * and expected type, and nulls all of them on unbind. Both lists must stay in step with the
 * @BindView fields: a field declared there but not handled here stays null.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    // Runs on the UI thread; the fields are assigned in the same order they are declared in the
    // activity.
    this.target = target;

    // Each lookup fails at once if its id is missing from the layout or has another view type, so
    // every bound view must exist.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebar'", TitleBar.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.otc_order_detail_item_tv_type, "field 'mType'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.otc_order_detail_item_tv_name, "field 'mName'", TextView.class);
    target.mTvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'mTvVolume'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvSm = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'mTvSm'", TextView.class);
    target.mTvSurm = Utils.findRequiredViewAsType(source, R.id.tv_surplus_money, "field 'mTvSurm'", TextView.class);
    // These are the three payment icons; initData only ever makes them visible.
    target.ivPayment = Utils.findRequiredViewAsType(source, R.id.iv_payment, "field 'ivPayment'", ImageView.class);
    target.ivYinghang = Utils.findRequiredViewAsType(source, R.id.iv_yinghang, "field 'ivYinghang'", ImageView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.mTvSurNum = Utils.findRequiredViewAsType(source, R.id.tv_surplus_num, "field 'mTvSurNum'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_mun, "field 'mTvNum'", TextView.class);
    target.tvNumUnit = Utils.findRequiredViewAsType(source, R.id.tv_num_unit, "field 'tvNumUnit'", TextView.class);
    target.tvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tvMoneyUnit'", TextView.class);
    target.tvSurplusNumUnit = Utils.findRequiredViewAsType(source, R.id.tv_surplus_num_unit, "field 'tvSurplusNumUnit'", TextView.class);
    target.tvSurplusMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_surplus_money_unit, "field 'tvSurplusMoneyUnit'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.otc_order_detail_item_tv_ex, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against a second unbind; the target is cleared right after, so this check trips on
    // repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the activity holds no view references after unbinding.
    target.mTitlebar = null;
    target.mType = null;
    target.mName = null;
    target.mTvVolume = null;
    target.mTvPrice = null;
    target.mTvSm = null;
    target.mTvSurm = null;
    target.ivPayment = null;
    target.ivYinghang = null;
    target.ivWechat = null;
    target.mTvSurNum = null;
    target.mTvNum = null;
    target.tvNumUnit = null;
    target.tvMoneyUnit = null;
    target.tvSurplusNumUnit = null;
    target.tvSurplusMoneyUnit = null;
    target.tvRemark = null;
  }
}
