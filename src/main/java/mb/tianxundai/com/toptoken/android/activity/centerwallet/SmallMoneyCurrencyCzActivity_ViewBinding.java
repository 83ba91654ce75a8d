/*
 * Binds SmallMoneyCurrencyCzActivity's list view and routes taps on the back button to its
 * onViewClicked, then undoes both in unbind. The click listener is Butter Knife's debouncing one,
 * which drops repeat taps that follow right after one another.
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

public class SmallMoneyCurrencyCzActivity_ViewBinding implements Unbinder {
  private SmallMoneyCurrencyCzActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View ivBackView;

  @UiThread
  public SmallMoneyCurrencyCzActivity_ViewBinding(final SmallMoneyCurrencyCzActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    SmallMoneyCurrencyCzActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    // Removing the listener stops later taps from calling into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
