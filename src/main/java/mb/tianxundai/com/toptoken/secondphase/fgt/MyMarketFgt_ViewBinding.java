/*
 * Binds MyMarketFgt's market list and back button fields from its view by id, failing at once if
 * either is missing or has the wrong type. unbind nulls both fields and may run only once per
 * binding.
 */
package mb.tianxundai.com.toptoken.secondphase.fgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class MyMarketFgt_ViewBinding implements Unbinder {
  private MyMarketFgt target;

  @UiThread
  public MyMarketFgt_ViewBinding(MyMarketFgt target, View source) {
    this.target = target;

    target.recycleMarket = Utils.findRequiredViewAsType(source, R.id.recycle_market, "field 'recycleMarket'", RecyclerView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMarketFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call hit the check above and throw.
    this.target = null;

    target.recycleMarket = null;
    target.rl_back = null;
  }
}
