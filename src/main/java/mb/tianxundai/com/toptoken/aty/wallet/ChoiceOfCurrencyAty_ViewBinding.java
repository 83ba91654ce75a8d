/*
 * Binds the currency picker's list view to its rv field and routes the back and next-step views to
 * onViewClicked. unbind clears the field, detaches both listeners and throws if called a second
 * time.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class ChoiceOfCurrencyAty_ViewBinding implements Unbinder {
  private ChoiceOfCurrencyAty target;

  private View viewIvBack;

  private View viewTextNextStep;

  @UiThread
  public ChoiceOfCurrencyAty_ViewBinding(final ChoiceOfCurrencyAty target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.choice_rv, "field 'rv'", RecyclerView.class);
    // These two views have no matching field, so only the private references kept for unbind hold
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed so onViewClicked can tell back from next step by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_next_step, "method 'onViewClicked'");
    viewTextNextStep = view;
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
    ChoiceOfCurrencyAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTextNextStep.setOnClickListener(null);
    viewTextNextStep = null;
  }
}
