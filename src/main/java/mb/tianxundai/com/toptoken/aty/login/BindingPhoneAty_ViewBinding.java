/*
 * Connects BindingPhoneAty's annotated fields to the views in its layout and sends clicks on five
 * of them to onViewClicked. The constructor looks up each id in the source view, casts it to the
 * field's type and keeps a reference to each clickable view. unbind reverses this: it nulls the
 * target's fields and removes the listeners. Lookups go through ButterKnife's required-view
 * helpers, so an id missing from the layout, or of the wrong type, makes binding throw rather than
 * leave a null field.
 */
package mb.tianxundai.com.toptoken.aty.login;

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
import mb.tianxundai.com.toptoken.view.VerifyCode;

public class BindingPhoneAty_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where a null value marks the bindings as already released.
   */
  private BindingPhoneAty target;

  /**
   * The clickable views are held in their own fields so unbind can detach their listeners after
   * the target's fields are nulled.
   */
  private View ivBackView;

  private View tvBiahaoView;

  private View vcCodeView;

  private View tvSubmitView;

  private View tvSengCodeView;

  @UiThread
  public BindingPhoneAty_ViewBinding(final BindingPhoneAty target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is missing or has the wrong
    // view type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the shared
    // handler, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_biahao, "field 'tvBiahao' and method 'onViewClicked'");
    target.tvBiahao = Utils.castView(view, R.id.tv_biahao, "field 'tvBiahao'", TextView.class);
    tvBiahaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Input fields have no click handler, so each is looked up and cast in a single call.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_seng_code, "field 'tvSengCode' and method 'onViewClicked'");
    target.tvSengCode = Utils.castView(view, R.id.tv_seng_code, "field 'tvSengCode'", TextView.class);
    tvSengCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etInCode = Utils.findRequiredViewAsType(source, R.id.et_in_code, "field 'etInCode'", EditText.class);
    target.etTuCode = Utils.findRequiredViewAsType(source, R.id.et_tu_code, "field 'etTuCode'", EditText.class);
    // vcCode is both bound as the captcha view and registered for clicks.
    view = Utils.findRequiredView(source, R.id.vc_code, "field 'vcCode' and method 'onViewClicked'");
    target.vcCode = Utils.castView(view, R.id.vc_code, "field 'vcCode'", VerifyCode.class);
    vcCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The background image view is bound last; it has no listener.
    target.mTvBeijing = Utils.findRequiredViewAsType(source, R.id.tv_beijing, "field 'mTvBeijing'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the member be cleared first, so a second unbind call throws instead of
    // touching the nulled fields.
    BindingPhoneAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBiahao = null;
    target.etPhone = null;
    target.etPhoneCode = null;
    target.tvSengCode = null;
    target.etInCode = null;
    target.etTuCode = null;
    target.vcCode = null;
    target.tvSubmit = null;
    target.mTvBeijing = null;

    // Listeners are removed from the held views, since the target's own fields are already null at
    // this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBiahaoView.setOnClickListener(null);
    tvBiahaoView = null;
    tvSengCodeView.setOnClickListener(null);
    tvSengCodeView = null;
    vcCodeView.setOnClickListener(null);
    vcCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
