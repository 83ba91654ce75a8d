/*
 * Binds the views of SmallMoneyTXActivity's layout to the activity's fields and routes taps on the
 * tv_all_money and type_bizhong views to its onViewClicked. The constructor looks up every view in
 * source and fails on the first id that is absent or of the wrong type. unbind later nulls those
 * fields and detaches both listeners, and it may run only once per binding.
 */
package mb.tianxundai.com.toptoken.android.activity.centerwallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.view.tablayout.TabLayout;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class SmallMoneyTXActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; it is nulled there, which is also how a second
   * unbind is detected.
   */
  private SmallMoneyTXActivity target;

  /**
   * Kept so unbind can remove the click listener from the tv_all_money view.
   */
  private View allMoneyView;

  /**
   * Same role as allMoneyView, for the type_bizhong view.
   */
  private View typeBizhongView;

  @UiThread
  public SmallMoneyTXActivity_ViewBinding(final SmallMoneyTXActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the field named in the message,
    // when the id is missing from source or the view is not of the given class.
    target.et_top_number = Utils.findRequiredViewAsType(source, R.id.et_top_number, "field 'et_top_number'", EditText.class);
    // Field tv_asset_number is bound to the view with id tv_all_money; lookup and cast are split
    // so the same view object can also get a listener.
    view = Utils.findRequiredView(source, R.id.tv_all_money, "field 'tv_asset_number' and method 'onViewClicked'");
    target.tv_asset_number = Utils.castView(view, R.id.tv_all_money, "field 'tv_asset_number'", TextView.class);
    allMoneyView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been re-enabled
    // on the main thread, so a quick double tap reaches onViewClicked once; both bound views call
    // the same method with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_bizhong, "field 'type_bizhong' and method 'onViewClicked'");
    target.type_bizhong = Utils.castView(view, R.id.type_bizhong, "field 'type_bizhong'", TextView.class);
    typeBizhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_number_length = Utils.findRequiredViewAsType(source, R.id.tv_number_length, "field 'tv_number_length'", TextView.class);
    target.btcIcon = Utils.findRequiredViewAsType(source, R.id.btc_icon, "field 'btcIcon'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.mBtnSub = Utils.findRequiredViewAsType(source, R.id.btn_right_money, "field 'mBtnSub'", Button.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.tvKaungfei = Utils.findRequiredViewAsType(source, R.id.tv_kaungfei, "field 'tvKaungfei'", TextView.class);
    target.mLlopen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'mLlopen'", LinearLayout.class);
    // Looked up without a type, so mOther3CoinView stays a plain View.
    target.mOther3CoinView = Utils.findRequiredView(source, R.id.lay_other3coins, "field 'mOther3CoinView'");
    target.mTagEdt = Utils.findRequiredViewAsType(source, R.id.edt_tag, "field 'mTagEdt'", EditText.class);
    target.mAddressEdt = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mAddressEdt'", EditText.class);
    target.mLladdress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLladdress'", LinearLayout.class);
    target.tx_scan = Utils.findRequiredViewAsType(source, R.id.tx_scan, "field 'tx_scan'", ImageView.class);
    target.mTv_toexternal = Utils.findRequiredViewAsType(source, R.id.tv_toexternal, "field 'mTv_toexternal'", LinearLayout.class);
    target.mTvtochian = Utils.findRequiredViewAsType(source, R.id.tv_tochian, "field 'mTvtochian'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mTvshiji = Utils.findRequiredViewAsType(source, R.id.tv_shiji, "field 'mTvshiji'", TextView.class);
    target.mIvcleartopnumber = Utils.findRequiredViewAsType(source, R.id.iv_clear_topnumber, "field 'mIvcleartopnumber'", ImageView.class);
    target.mIvclearaddress = Utils.findRequiredViewAsType(source, R.id.iv_clear_address, "field 'mIvclearaddress'", ImageView.class);
    target.mivcleartag = Utils.findRequiredViewAsType(source, R.id.iv_clear_tag, "field 'mivcleartag'", ImageView.class);
    target.mTvnoopen = Utils.findRequiredViewAsType(source, R.id.tv_noopen, "field 'mTvnoopen'", TextView.class);
    target.mTvexplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvexplain'", TextView.class);
    target.mTvcontent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvcontent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallMoneyTXActivity target = this.target;
    // target is nulled just below, so a second unbind lands here and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset so no stale view is used after unbinding.
    target.et_top_number = null;
    target.tv_asset_number = null;
    target.type_bizhong = null;
    target.tv_number_length = null;
    target.btcIcon = null;
    target.tv_price = null;
    target.mBtnSub = null;
    target.mTitleBar = null;
    target.tvKaungfei = null;
    target.mLlopen = null;
    target.mOther3CoinView = null;
    target.mTagEdt = null;
    target.mAddressEdt = null;
    target.mLladdress = null;
    target.tx_scan = null;
    target.mTv_toexternal = null;
    target.mTvtochian = null;
    target.mTabLayout = null;
    target.mTvshiji = null;
    target.mIvcleartopnumber = null;
    target.mIvclearaddress = null;
    target.mivcleartag = null;
    target.mTvnoopen = null;
    target.mTvexplain = null;
    target.mTvcontent = null;

    // The anonymous click listeners hold the activity, so removing them drops the views' reference
    // to it through this binding.
    allMoneyView.setOnClickListener(null);
    allMoneyView = null;
    typeBizhongView.setOnClickListener(null);
    typeBizhongView = null;
  }
}
