/*
 * Connects MarketFragment's view fields to its layout. The constructor finds each view by id in
 * source, casts it to the field's type and stores it in the fragment, and findRequiredViewAsType
 * throws if a view is missing or of another type, naming the field through the description string.
 * unbind clears the stored fragment first and then nulls every field, so a second call fails the
 * null check and throws IllegalStateException.
 */
package mb.tianxundai.com.toptoken.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;

import mb.tianxundai.com.toptoken.R;

public class MarketFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null after unbind, which marks the binding as cleared.
   */
  private MarketFragment target;

  @UiThread
  public MarketFragment_ViewBinding(MarketFragment target, View source) {
    this.target = target;

    // Ids and field names must match the @BindView annotations in MarketFragment, and each type
    // must agree with the field's declared type, for example ll_bodc is a TextView while ll_dapp
    // is a LinearLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_bodc = Utils.findRequiredViewAsType(source, R.id.ll_bodc, "field 'll_bodc'", TextView.class);
    target.ll_dapp = Utils.findRequiredViewAsType(source, R.id.ll_dapp, "field 'll_dapp'", LinearLayout.class);
    target.ll_btc = Utils.findRequiredViewAsType(source, R.id.ll_btc, "field 'll_btc'", TextView.class);
    target.ll_eth = Utils.findRequiredViewAsType(source, R.id.ll_eth, "field 'll_eth'", TextView.class);
    target.ll_game = Utils.findRequiredViewAsType(source, R.id.ll_game, "field 'll_game'", LinearLayout.class);
    target.ll_shop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.ll_4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
    target.ll_8 = Utils.findRequiredViewAsType(source, R.id.ll_8, "field 'll_8'", LinearLayout.class);
    target.ll_5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll_5'", LinearLayout.class);
    target.ll_6 = Utils.findRequiredViewAsType(source, R.id.ll_6, "field 'll_6'", LinearLayout.class);
    target.rl_shake_pond = Utils.findRequiredViewAsType(source, R.id.rl_shake_pond, "field 'rl_shake_pond'", RelativeLayout.class);
    target.rl_fund_pond = Utils.findRequiredViewAsType(source, R.id.rl_fund_pond, "field 'rl_fund_pond'", RelativeLayout.class);
    target.noticeTextBannerView = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'noticeTextBannerView'", TextBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketFragment target = this.target;
    // Rejects a second unbind of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected once the fragment's view is gone, even while
    // the fragment object lives on.
    target.mRefreshLayout = null;
    target.iv_add = null;
    target.mRecyclerView = null;
    target.ll_bodc = null;
    target.ll_dapp = null;
    target.ll_btc = null;
    target.ll_eth = null;
    target.ll_game = null;
    target.ll_shop = null;
    target.iv_image = null;
    target.ll_1 = null;
    target.ll_3 = null;
    target.ll_4 = null;
    target.ll_8 = null;
    target.ll_5 = null;
    target.ll_6 = null;
    target.rl_shake_pond = null;
    target.rl_fund_pond = null;
    target.noticeTextBannerView = null;
  }
}
