/*
 * Binds the RecyclerView field of SmallMoneyTXCurrencyActivity and sends debounced taps on iv_back
 * to its onViewClicked. unbind, allowed once, nulls the field and removes the listener.
 */
package mb.tianxundai.com.toptoken.android.activity.centerwallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class SmallMoneyTXCurrencyActivity_ViewBinding implements Unbinder {
  private SmallMoneyTXCurrencyActivity target;

  private View backView;

  @UiThread
  public SmallMoneyTXCurrencyActivity_ViewBinding(final SmallMoneyTXCurrencyActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // iv_back has no field, only a handler, so the view is kept in backView solely to detach its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallMoneyTXCurrencyActivity target = this.target;
    // A second unbind finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
