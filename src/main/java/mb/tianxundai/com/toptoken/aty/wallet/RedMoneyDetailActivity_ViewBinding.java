/*
 * Connects RedMoneyDetailActivity's eight view fields to views found in a root view and later
 * clears them. The constructor resolves each id and casts it to the field's type, so all eight
 * must exist in the layout with matching types. unbind nulls the fields so the activity no longer
 * holds its views, and it may run only once per instance.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class RedMoneyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as cleared.
   */
  private RedMoneyDetailActivity target;

  @UiThread
  public RedMoneyDetailActivity_ViewBinding(RedMoneyDetailActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_in_store = Utils.findRequiredViewAsType(source, R.id.tv_in_store, "field 'tv_in_store'", TextView.class);
    target.send_red_money = Utils.findRequiredViewAsType(source, R.id.send_red_money, "field 'send_red_money'", TextView.class);
    // The list view is required as well, so a layout without red_recyclerView fails here, before
    // initViews can set its adapter.
    target.red_recyclerView = Utils.findRequiredViewAsType(source, R.id.red_recyclerView, "field 'red_recyclerView'", RecyclerView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_mun = Utils.findRequiredViewAsType(source, R.id.tv_mun, "field 'tv_mun'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_bless = Utils.findRequiredViewAsType(source, R.id.tv_bless, "field 'tv_bless'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedMoneyDetailActivity target = this.target;
    // A second unbind throws here instead of nulling fields of an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_in_store = null;
    target.send_red_money = null;
    target.red_recyclerView = null;
    target.tv_money = null;
    target.tv_mun = null;
    target.tv_username = null;
    target.tv_bless = null;
  }
}
