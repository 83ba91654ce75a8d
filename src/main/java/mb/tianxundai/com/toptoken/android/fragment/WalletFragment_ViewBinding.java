/*
 * Butter Knife binder for WalletFragment: the constructor looks up each required view by id in the
 * root view and assigns it to the matching fragment field, and unbind nulls those fields again.
 * The target reference doubles as a state flag, so binding happens once per instance and unbinding
 * is allowed only once.
 */
package mb.tianxundai.com.toptoken.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  @UiThread
  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    // The required lookups throw, naming the field in the error, when an id is missing or the view
    // has another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredView(source, R.id.lay_toolbar, "field 'mToolbar'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'mRecyclerView'", RecyclerView.class);
    target.mScanIv = Utils.findRequiredViewAsType(source, R.id.tv_wallet1, "field 'mScanIv'", ImageView.class);
    target.mCurrencyAddIv = Utils.findRequiredViewAsType(source, R.id.iv_currency_add2, "field 'mCurrencyAddIv'", ImageView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalTv'", TextView.class);
    target.mNoDataTxt = Utils.findRequiredViewAsType(source, R.id.txt_list_loading, "field 'mNoDataTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    // A second unbind fails loudly instead of silently clearing fields of a fragment this binder
    // no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mScanIv = null;
    target.mCurrencyAddIv = null;
    target.mTotalTv = null;
    target.mNoDataTxt = null;
  }
}
