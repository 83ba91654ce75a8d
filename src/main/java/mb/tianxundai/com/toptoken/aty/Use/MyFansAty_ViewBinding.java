/*
 * Attaches MyFansAty's click handler to the back view. No fields are bound, so unbind only removes
 * that listener.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class MyFansAty_ViewBinding implements Unbinder {
  private MyFansAty target;

  private View backView;

  @UiThread
  public MyFansAty_ViewBinding(MyFansAty target, View source) {
    this.target = target;

    View view;
    // The view is looked up only for its click, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansAty target = this.target;
    // A second unbind throws because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listener stops it from calling the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
