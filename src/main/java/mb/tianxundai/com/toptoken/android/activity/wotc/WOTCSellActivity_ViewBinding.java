/*
 * Binds WOTCSellActivity's view fields to the views of its layout and releases them afterwards.
 * The constructor looks up each id in source, casts the view to the field's type and stores it in
 * the activity's field; Butterknife's findRequiredViewAsType fails with an error naming the field
 * when a required view is missing. unbind works in the other order: it drops the link to the
 * activity and then nulls every field it set, so the views are no longer held.
 */
package mb.tianxundai.com.toptoken.android.activity.wotc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class WOTCSellActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled in; unbind sets it to null, which marks the binding as
   * released.
   */
  private WOTCSellActivity target;

  @UiThread
  public WOTCSellActivity_ViewBinding(WOTCSellActivity target, View source) {
    this.target = target;

    // The string arguments only name the field in the error raised when an id is missing or its
    // view has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvSell = Utils.findRequiredViewAsType(source, R.id.otc_buy_tv_sell, "field 'mTvSell'", TextView.class);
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
    target.mRlPay = Utils.findRequiredViewAsType(source, R.id.otc_sell_rl_bank, "field 'mRlPay'", RelativeLayout.class);
    target.mEtMaxPrice = Utils.findRequiredViewAsType(source, R.id.otc_buy_et_max, "field 'mEtMaxPrice'", EditText.class);
    target.mTvMaxPriceType = Utils.findRequiredViewAsType(source, R.id.otc_buy_et_type, "field 'mTvMaxPriceType'", TextView.class);
    target.mEtMaxAmount = Utils.findRequiredViewAsType(source, R.id.otc_buy_et_max2, "field 'mEtMaxAmount'", EditText.class);
    target.mTvMaxAmountType = Utils.findRequiredViewAsType(source, R.id.otc_buy_et_type2, "field 'mTvMaxAmountType'", TextView.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.otc_buy_et_pwd, "field 'mEtPwd'", EditText.class);
    target.mLlPayAli = Utils.findRequiredViewAsType(source, R.id.otc_sell_ll_ali, "field 'mLlPayAli'", LinearLayout.class);
    target.mLlPayWechat = Utils.findRequiredViewAsType(source, R.id.otc_sell_ll_wechat, "field 'mLlPayWechat'", LinearLayout.class);
    target.mLlPayBank = Utils.findRequiredViewAsType(source, R.id.otc_sell_ll_bank, "field 'mLlPayBank'", LinearLayout.class);
    target.mTvAliName = Utils.findRequiredViewAsType(source, R.id.otc_sell_ali_name, "field 'mTvAliName'", TextView.class);
    target.mTvAliNum = Utils.findRequiredViewAsType(source, R.id.otc_sell_ali_num, "field 'mTvAliNum'", TextView.class);
    target.mTvWechatName = Utils.findRequiredViewAsType(source, R.id.otc_sell_wechat_name, "field 'mTvWechatName'", TextView.class);
    target.mTvWechatNum = Utils.findRequiredViewAsType(source, R.id.otc_sell_wechat_num, "field 'mTvWechatNum'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.otc_sell_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBankNum = Utils.findRequiredViewAsType(source, R.id.otc_sell_bank_num, "field 'mTvBankNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WOTCSellActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the link before nulling the fields, so the binding no longer refers to the activity
    // even though the fields are cleared through the local copy.
    this.target = null;

    // Nulls each field set in the constructor, so the activity no longer holds any of the bound
    // views after unbinding.
    target.mTitleBar = null;
    target.mTvSell = null;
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
    target.mRlPay = null;
    target.mEtMaxPrice = null;
    target.mTvMaxPriceType = null;
    target.mEtMaxAmount = null;
    target.mTvMaxAmountType = null;
    target.mTvAll = null;
    target.mEtPwd = null;
    target.mLlPayAli = null;
    target.mLlPayWechat = null;
    target.mLlPayBank = null;
    target.mTvAliName = null;
    target.mTvAliNum = null;
    target.mTvWechatName = null;
    target.mTvWechatNum = null;
    target.mTvBankName = null;
    target.mTvBankNum = null;
  }
}
