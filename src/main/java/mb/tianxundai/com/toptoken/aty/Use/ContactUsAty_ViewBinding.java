/*
 * Finds the back icon in ContactUsAty's view, stores it in the activity's field, and sends
 * debounced taps on it to onViewClicked. The icon is also kept in a field of its own, so unbind
 * can still remove the listener after the activity's field is cleared.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class ContactUsAty_ViewBinding implements Unbinder {
  private ContactUsAty target;

  private View viewIvBack;

  @UiThread
  public ContactUsAty_ViewBinding(final ContactUsAty target, View source) {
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsAty target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;

    // Detaching the listener stops later taps from calling onViewClicked on an activity whose
    // bindings are gone.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
