/*
 * Binds and releases the cart fragment's views: the constructor finds each view by id in the
 * inflated layout and writes it into the matching fragment field, and unbind clears those fields.
 */
package mb.tianxundai.com.toptoken.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class MallCartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null once unbind has run.
   */
  private MallCartFragment target;

  @UiThread
  public MallCartFragment_ViewBinding(MallCartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or its view has
    // another type, so a layout mismatch shows up at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_shopping_cart, "field 'mListView'", ListView.class);
    target.mTvUsd = Utils.findRequiredViewAsType(source, R.id.tv_show_price_usd, "field 'mTvUsd'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mLlTotal = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'mLlTotal'", RelativeLayout.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_settlement, "field 'mTvBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallCartFragment target = this.target;
    // A second unbind is rejected because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's own null check in hideLoading4 is what keeps late
    // callbacks from touching the views.
    target.mRefreshLayout = null;
    target.mTitleBar = null;
    target.mListView = null;
    target.mTvUsd = null;
    target.mTvDelete = null;
    target.mLlTotal = null;
    target.mTvBuy = null;
  }
}
