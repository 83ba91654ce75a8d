/*
 * Connects GoldenOutAty to its layout: the constructor looks up four views and stores them in the
 * activity's fields, and gives three more views click listeners that all call the activity's
 * onClick. unbind undoes both and may be called only once.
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

public class GoldenOutAty_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so a second call can be detected.
   */
  private GoldenOutAty target;

  /**
   * Kept only so unbind can remove the listeners set in the constructor.
   */
  private View viewRlBack;

  private View viewTypeChoose;

  private View viewConfirmOut;

  @UiThread
  public GoldenOutAty_ViewBinding(final GoldenOutAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout change shows up here at bind time.
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.outImg = Utils.findRequiredViewAsType(source, R.id.out_img, "field 'outImg'", ImageView.class);
    target.type_bizhong = Utils.findRequiredViewAsType(source, R.id.type_bizhong, "field 'type_bizhong'", TextView.class);
    target.inputMoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'inputMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap runs onClick once.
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
    view = Utils.findRequiredView(source, R.id.confirm_out, "method 'onClick'");
    viewConfirmOut = view;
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
    GoldenOutAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balance = null;
    target.outImg = null;
    target.type_bizhong = null;
    target.inputMoney = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTypeChoose.setOnClickListener(null);
    viewTypeChoose = null;
    viewConfirmOut.setOnClickListener(null);
    viewConfirmOut = null;
  }
}
