/*
 * Connects each @BindView field of AccountBindActivity to its view inside source and later
 * releases them. The constructor looks up all 17 ids, and findRequiredViewAsType throws if an id
 * is absent or the view is not of the stated type, so the layout must contain every one of them.
 * unbind clears the same 17 fields.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class AccountBindActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null marks the bindings as released.
   */
  private AccountBindActivity target;

  @UiThread
  public AccountBindActivity_ViewBinding(AccountBindActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message if a lookup fails. Views for both
    // forms are looked up even though initData later hides one form, because views set to GONE
    // remain in the layout.
    target.btnMobile = Utils.findRequiredViewAsType(source, R.id.btn_mobile, "field 'btnMobile'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtEmailCode = Utils.findRequiredViewAsType(source, R.id.edt_email_code, "field 'edtEmailCode'", EditText.class);
    target.btnEmailCode = Utils.findRequiredViewAsType(source, R.id.btn_email_code, "field 'btnEmailCode'", TextView.class);
    target.txtMobileNo = Utils.findRequiredViewAsType(source, R.id.txt_mobile_no, "field 'txtMobileNo'", TextView.class);
    target.edtMobileCode = Utils.findRequiredViewAsType(source, R.id.edt_mobile_code, "field 'edtMobileCode'", EditText.class);
    target.btnMobileCode = Utils.findRequiredViewAsType(source, R.id.btn_mobile_code, "field 'btnMobileCode'", TextView.class);
    target.layBindEmail = Utils.findRequiredViewAsType(source, R.id.lay_bind_email, "field 'layBindEmail'", LinearLayout.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtMobileCode2 = Utils.findRequiredViewAsType(source, R.id.edt_mobile_code_2, "field 'edtMobileCode2'", EditText.class);
    target.btnMobileCode2 = Utils.findRequiredViewAsType(source, R.id.btn_mobile_code_2, "field 'btnMobileCode2'", TextView.class);
    target.txtEmailNo = Utils.findRequiredViewAsType(source, R.id.txt_email_no, "field 'txtEmailNo'", TextView.class);
    target.edtEmailCode2 = Utils.findRequiredViewAsType(source, R.id.edt_email_code_2, "field 'edtEmailCode2'", EditText.class);
    target.btnEmailCode2 = Utils.findRequiredViewAsType(source, R.id.btn_email_code_2, "field 'btnEmailCode2'", TextView.class);
    target.layBindMobile = Utils.findRequiredViewAsType(source, R.id.lay_bind_mobile, "field 'layBindMobile'", LinearLayout.class);
    target.btnBind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btnBind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBindActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so any later access
    // in the activity finds null.
    target.btnMobile = null;
    target.titleBar = null;
    target.edtEmail = null;
    target.edtEmailCode = null;
    target.btnEmailCode = null;
    target.txtMobileNo = null;
    target.edtMobileCode = null;
    target.btnMobileCode = null;
    target.layBindEmail = null;
    target.edtMobile = null;
    target.edtMobileCode2 = null;
    target.btnMobileCode2 = null;
    target.txtEmailNo = null;
    target.edtEmailCode2 = null;
    target.btnEmailCode2 = null;
    target.layBindMobile = null;
    target.btnBind = null;
  }
}
