/*
 * Connects the receive screen's activity to its inflated layout. The constructor looks up each
 * required view by resource id and stores it in the matching activity field, and unbind clears
 * those fields again. The calls must come in that order, once each, because a second unbind
 * throws.
 */
package mb.tianxundai.com.toptoken.android.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class NewCurrencyReceiveActivity_ViewBinding implements Unbinder {
  private NewCurrencyReceiveActivity target;

  @UiThread
  public NewCurrencyReceiveActivity_ViewBinding(NewCurrencyReceiveActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the message names the field. So a layout change that drops or retypes a view fails at
    // binding time instead of leaving a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mIvCode'", ImageView.class);
    target.mIvCoin = Utils.findRequiredViewAsType(source, R.id.img_coin, "field 'mIvCoin'", ImageView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mLlTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'mLlTag'", LinearLayout.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    target.mLlGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'mLlGroup'", LinearLayout.class);
    // These two fields are plain View, so only the view's presence is checked, not its class.
    target.mLineAddress = Utils.findRequiredView(source, R.id.line_address, "field 'mLineAddress'");
    target.mLineTag = Utils.findRequiredView(source, R.id.line_tag, "field 'mLineTag'");
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'mTvInvite'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_dizhi_tag, "field 'mTvTag'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'mTvAddress'", TextView.class);
    // Bound as an ImageView, unlike the other copy views, so the layout's tv_copy_in must be an
    // ImageView or binding fails.
    target.mTvCopyInvite = Utils.findRequiredViewAsType(source, R.id.tv_copy_in, "field 'mTvCopyInvite'", ImageView.class);
    target.mTvCopyTag = Utils.findRequiredViewAsType(source, R.id.tv_copy_tag, "field 'mTvCopyTag'", TextView.class);
    target.mTvCopyAddress = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'mTvCopyAddress'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'mTvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before clearing makes unbind single-use: a
    // repeated call sees null and throws IllegalStateException.
    NewCurrencyReceiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the old view tree once bindings
    // are released.
    target.mTitleBar = null;
    target.mIvCode = null;
    target.mIvCoin = null;
    target.mIvBg = null;
    target.mLlTag = null;
    target.mLlAddress = null;
    target.mLlGroup = null;
    target.mLineAddress = null;
    target.mLineTag = null;
    target.mTvCoin = null;
    target.mTvName = null;
    target.mTvType = null;
    target.mTvInvite = null;
    target.mTvTag = null;
    target.mTvAddress = null;
    target.mTvCopyInvite = null;
    target.mTvCopyTag = null;
    target.mTvCopyAddress = null;
    target.mTvDes = null;
  }
}
