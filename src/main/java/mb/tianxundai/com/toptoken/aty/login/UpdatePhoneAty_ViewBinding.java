/*
 * Connects the views of the phone-update layout to the activity's fields and routes five clickable
 * views to its single onViewClicked handler, and unbind reverses all of it. The constructor looks
 * up each id under the given root view and casts it to the field's type. It also keeps a private
 * reference to every clickable view so that view's listener can be removed later. Binding runs on
 * the UI thread, and unbind may run only once.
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

public class UpdatePhoneAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private UpdatePhoneAty target;

  /**
   * Kept only so unbind can detach the click listener; the target's own field is cleared
   * separately.
   */
  private View viewIvBack;

  private View viewTvBiahao;

  private View viewTvSubmit;

  private View viewTvSengCode;

  private View viewTvBiahao2;

  @UiThread
  public UpdatePhoneAty_ViewBinding(final UpdatePhoneAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of these views stops binding at that view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_biahao, "field 'tvBiahao' and method 'onViewClicked'");
    target.tvBiahao = Utils.castView(view, R.id.tv_biahao, "field 'tvBiahao'", TextView.class);
    viewTvBiahao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text inputs get no listener, so no extra view reference is kept for them.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_seng_code, "field 'tvSengCode' and method 'onViewClicked'");
    target.tvSengCode = Utils.castView(view, R.id.tv_seng_code, "field 'tvSengCode'", TextView.class);
    viewTvSengCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_biahao2, "field 'tvBiahao2' and method 'onViewClicked'");
    target.tvBiahao2 = Utils.castView(view, R.id.tv_biahao2, "field 'tvBiahao2'", TextView.class);
    viewTvBiahao2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBeijing = Utils.findRequiredViewAsType(source, R.id.tv_beijing, "field 'mTvBeijing'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneAty target = this.target;
    // Throws IllegalStateException on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBiahao = null;
    target.etPhone = null;
    target.etPhoneCode = null;
    target.tvSengCode = null;
    target.tvBiahao2 = null;
    target.etNewPhone = null;
    target.tvSubmit = null;
    target.mTvBeijing = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it after unbinding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvBiahao.setOnClickListener(null);
    viewTvBiahao = null;
    viewTvSengCode.setOnClickListener(null);
    viewTvSengCode = null;
    viewTvBiahao2.setOnClickListener(null);
    viewTvBiahao2 = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
