/*
 * Binds the activity's view fields to views under a layout root, and later clears them. The
 * constructor looks up each id and casts the view to the field's type, failing when a required
 * view is missing or of another type. unbind nulls every field and the stored target, so a second
 * call throws IllegalStateException.
 */
package mb.tianxundai.com.toptoken.android.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.view.MyEditText;

public class AddPaymentAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private AddPaymentAty target;

  @UiThread
  public AddPaymentAty_ViewBinding(AddPaymentAty target, View source) {
    this.target = target;

    // The quoted field name goes into the error message if the id is missing or has the wrong
    // type.
    target.mType = Utils.findRequiredViewAsType(source, R.id.add_payment_et_type, "field 'mType'", TextView.class);
    target.mSub = Utils.findRequiredViewAsType(source, R.id.add_payment_tv_sub, "field 'mSub'", TextView.class);
    target.mUpload = Utils.findRequiredViewAsType(source, R.id.add_payment_tv_code, "field 'mUpload'", TextView.class);
    target.mRlPay = Utils.findRequiredViewAsType(source, R.id.add_payment_rl_pt, "field 'mRlPay'", RelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.add_payment_et_name, "field 'mName'", MyEditText.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.add_payment_et_account, "field 'mAccount'", MyEditText.class);
    target.mBank = Utils.findRequiredViewAsType(source, R.id.add_payment_et_bank, "field 'mBank'", MyEditText.class);
    target.mBankAccount = Utils.findRequiredViewAsType(source, R.id.add_payment_et_bankaccount, "field 'mBankAccount'", MyEditText.class);
    target.mLl_pay = Utils.findRequiredViewAsType(source, R.id.add_payment_ll_pay, "field 'mLl_pay'", LinearLayout.class);
    target.mLl_bank = Utils.findRequiredViewAsType(source, R.id.add_payment_ll_bank, "field 'mLl_bank'", LinearLayout.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.add_payment_iv_code, "field 'mCode'", ImageView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before any field is touched, so a repeated call fails at
    // once.
    AddPaymentAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every bound view so the activity no longer references the layout.
    target.mType = null;
    target.mSub = null;
    target.mUpload = null;
    target.mRlPay = null;
    target.mName = null;
    target.mAccount = null;
    target.mBank = null;
    target.mBankAccount = null;
    target.mLl_pay = null;
    target.mLl_bank = null;
    target.mCode = null;
    target.mTitleBar = null;
  }
}
