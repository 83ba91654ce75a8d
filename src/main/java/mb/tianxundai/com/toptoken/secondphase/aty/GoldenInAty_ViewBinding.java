/*
 * Connects GoldenInAty to its layout: the constructor fills the four view fields and sends clicks
 * on rl_back, type_choose and confirm_in to the same onClick, which tells them apart by view id.
 * Each clickable view is kept in a field so unbind can remove its listener. unbind clears the
 * activity's fields and the listeners and may run only once.
 */
package mb.tianxundai.com.toptoken.secondphase.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class GoldenInAty_ViewBinding implements Unbinder {
  private GoldenInAty target;

  private View viewRlBack;

  private View viewTypeChoose;

  private View viewConfirmIn;

  @UiThread
  public GoldenInAty_ViewBinding(final GoldenInAty target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type,
    // naming the field in the message.
    target.type_bizhong = Utils.findRequiredViewAsType(source, R.id.type_bizhong, "field 'type_bizhong'", TextView.class);
    target.inputMoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'inputMoney'", EditText.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.inImg = Utils.findRequiredViewAsType(source, R.id.in_img, "field 'inImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_choose, "method 'onClick'");
    viewTypeChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_in, "method 'onClick'");
    viewConfirmIn = view;
    // Debouncing matters most on confirm_in: a quick second tap would otherwise open a second pay
    // password dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldenInAty target = this.target;
    // Calling unbind twice throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_bizhong = null;
    target.inputMoney = null;
    target.balance = null;
    target.inImg = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTypeChoose.setOnClickListener(null);
    viewTypeChoose = null;
    viewConfirmIn.setOnClickListener(null);
    viewConfirmIn = null;
  }
}
