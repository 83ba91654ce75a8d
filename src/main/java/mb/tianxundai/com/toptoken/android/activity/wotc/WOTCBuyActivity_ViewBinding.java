/*
 * Binds the views of WOTCBuyActivity's layout to its fields and releases them again. The
 * constructor looks up each view by resource id under the given root view, casts it to the field's
 * type and assigns it to the activity. unbind later nulls every one of those fields and can
 * succeed only once per binding object.
 */
package mb.tianxundai.com.toptoken.android.activity.wotc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class WOTCBuyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It stays non-null from construction until unbind
   * clears it, and that null state is how a second unbind is detected.
   */
  private WOTCBuyActivity target;

  /**
   * Must run on the UI thread, and source must be the root view that contains every id below. Each
   * lookup is required: a missing id, or a view of another class, makes ButterKnife throw with the
   * quoted field name in the message. The layout must therefore hold all seventeen views.
   */
  @UiThread
  public WOTCBuyActivity_ViewBinding(WOTCBuyActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mBuy = Utils.findRequiredViewAsType(source, R.id.otc_buy_tv_buy, "field 'mBuy'", TextView.class);
    target.mTvBody = Utils.findRequiredViewAsType(source, R.id.otc_buy_tv_body, "field 'mTvBody'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.otc_buy_tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.otc_buy_tv_type, "field 'mTvType'", TextView.class);
    target.mTvMin = Utils.findRequiredViewAsType(source, R.id.otc_buy_tv_minprice, "field 'mTvMin'", TextView.class);
    target.mTvMax = Utils.findRequiredViewAsType(source, R.id.otc_buy_tv_maxprice, "field 'mTvMax'", TextView.class);
    target.mTvPriceType = Utils.findRequiredViewAsType(source, R.id.otc_buy_tv_price_type, "field 'mTvPriceType'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.otc_buy_iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mLlAli = Utils.findRequiredViewAsType(source, R.id.otc_buy_ll_ali, "field 'mLlAli'", LinearLayout.class);
    target.mLlBank = Utils.findRequiredViewAsType(source, R.id.otc_buy_ll_bank, "field 'mLlBank'", LinearLayout.class);
    target.mLlWechat = Utils.findRequiredViewAsType(source, R.id.otc_buy_ll_wechat, "field 'mLlWechat'", LinearLayout.class);
    // The editable inputs are cast to EditText while their neighbouring type labels stay TextView.
    // The activity's fields must be declared with compatible types, or the cast fails when
    // binding.
    target.mEtMaxPrice = Utils.findRequiredViewAsType(source, R.id.otc_buy_et_max, "field 'mEtMaxPrice'", EditText.class);
    target.mTvMaxPriceType = Utils.findRequiredViewAsType(source, R.id.otc_buy_et_type, "field 'mTvMaxPriceType'", TextView.class);
    target.mEtMaxAmount = Utils.findRequiredViewAsType(source, R.id.otc_buy_et_max2, "field 'mEtMaxAmount'", EditText.class);
    target.mTvMaxAmountType = Utils.findRequiredViewAsType(source, R.id.otc_buy_et_type2, "field 'mTvMaxAmountType'", TextView.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
  }

  /**
   * Subclasses that override this must call super, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    WOTCBuyActivity target = this.target;
    // A binding can be cleared only once; a second call finds target null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding object no longer
    // keeps the activity reachable.
    this.target = null;

    // Nulling each view field lets the activity's view tree be collected even if the activity
    // object itself is still referenced elsewhere.
    target.mTitleBar = null;
    target.mBuy = null;
    target.mTvBody = null;
    target.mTvPrice = null;
    target.mTvType = null;
    target.mTvMin = null;
    target.mTvMax = null;
    target.mTvPriceType = null;
    target.mIvIcon = null;
    target.mLlAli = null;
    target.mLlBank = null;
    target.mLlWechat = null;
    target.mEtMaxPrice = null;
    target.mTvMaxPriceType = null;
    target.mEtMaxAmount = null;
    target.mTvMaxAmountType = null;
    target.mTvAll = null;
  }
}
