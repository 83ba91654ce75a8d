/*
 * Connects QuantitativeListAty's back icon, month label and RecyclerView to its fields, and sends
 * taps on the icon and the label to onViewClicked. unbind nulls the fields and detaches both
 * listeners, and it can run only once.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class QuantitativeListAty_ViewBinding implements Unbinder {
  private QuantitativeListAty target;

  /**
   * The two clickable views are held here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View viewIvBack;

  private View viewTvTime;

  @UiThread
  public QuantitativeListAty_ViewBinding(final QuantitativeListAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The month label is both a field and a click target, which is how a tap on it reaches
    // showTimePicker.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rv only gets its reference set here; it has no listener.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuantitativeListAty target = this.target;
    // A second unbind call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTime = null;
    target.rv = null;

    // Detaching the listeners drops their hold on target along with the view references.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
  }
}
