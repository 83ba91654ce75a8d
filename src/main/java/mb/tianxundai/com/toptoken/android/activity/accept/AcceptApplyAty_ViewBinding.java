/*
 * Connects AcceptApplyAty's layout to its fields and click handler. The constructor looks up each
 * required view, assigns the fields that exist, and gives ten views a debouncing listener that
 * forwards to onViewClicked. unbind reverses this by nulling the fields and removing each
 * listener, and it may run only once. The view references held here let unbind detach listeners,
 * including those for iv_back, btn_next, btn_positive, btn_back and btn_hand, which have no field
 * in the activity.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class AcceptApplyAty_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks the binding as already released.
   */
  private AcceptApplyAty target;

  /**
   * Held only so unbind can remove their click listeners.
   */
  private View ivOView;
  private View ivTView;
  private View ivThView;
  private View btnSelectView;
  private View rlCheckBoxView;
  private View ivBackView;
  private View btnNextView;
  private View btnPositiveView;
  private View btnBackView;
  private View btnHandView;

  /**
   * findRequiredView fails when the id is absent from source, and the quoted text names the field
   * or method in that error. castView checks the found view against the field's type.
   */
  @UiThread
  public AcceptApplyAty_ViewBinding(AcceptApplyAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_o, "field 'iv_o' and method 'onViewClicked'");
    target.iv_o = Utils.castView(view, R.id.iv_o, "field 'iv_o'", ImageView.class);
    ivOView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released on the main thread. A double tap therefore does not call onViewClicked twice, for
    // example two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_t, "field 'iv_t' and method 'onViewClicked'");
    target.iv_t = Utils.castView(view, R.id.iv_t, "field 'iv_t'", ImageView.class);
    ivTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_th, "field 'iv_th' and method 'onViewClicked'");
    target.iv_th = Utils.castView(view, R.id.iv_th, "field 'iv_th'", ImageView.class);
    ivThView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click binding are looked up and cast in one step.
    target.etNichen = Utils.findRequiredViewAsType(source, R.id.et_nichen, "field 'etNichen'", EditText.class);
    target.etZhengjian = Utils.findRequiredViewAsType(source, R.id.et_zhengjian, "field 'etZhengjian'", EditText.class);
    target.ll_sfz = Utils.findRequiredViewAsType(source, R.id.ll_sfz, "field 'll_sfz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", TextView.class);
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llIsSelect = Utils.findRequiredViewAsType(source, R.id.llIsSelect, "field 'llIsSelect'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_check_box, "field 'rlCheckBox' and method 'onViewClicked'");
    target.rlCheckBox = Utils.castView(view, R.id.rl_check_box, "field 'rlCheckBox'", RelativeLayout.class);
    rlCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_surname = Utils.findRequiredViewAsType(source, R.id.et_surname, "field 'et_surname'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_tk = Utils.findRequiredViewAsType(source, R.id.tv_tk, "field 'tv_tk'", TextView.class);
    target.cb_o = Utils.findRequiredViewAsType(source, R.id.cb_o, "field 'cb_o'", CheckBox.class);
    // iv_back, btn_next and the three capture buttons are only clickable; the activity has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_positive, "method 'onViewClicked'");
    btnPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hand, "method 'onViewClicked'");
    btnHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws because target is already null. Fields are nulled on the activity first,
   * then each stored view loses its listener, so no view keeps a reference back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AcceptApplyAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_o = null;
    target.iv_t = null;
    target.iv_th = null;
    target.etNichen = null;
    target.etZhengjian = null;
    target.ll_sfz = null;
    target.btnSelect = null;
    target.llIsSelect = null;
    target.tvContent = null;
    target.rlCheckBox = null;
    target.et_surname = null;
    target.et_name = null;
    target.tv_tk = null;
    target.cb_o = null;

    ivOView.setOnClickListener(null);
    ivOView = null;
    ivTView.setOnClickListener(null);
    ivTView = null;
    ivThView.setOnClickListener(null);
    ivThView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    rlCheckBoxView.setOnClickListener(null);
    rlCheckBoxView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnPositiveView.setOnClickListener(null);
    btnPositiveView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHandView.setOnClickListener(null);
    btnHandView = null;
  }
}
