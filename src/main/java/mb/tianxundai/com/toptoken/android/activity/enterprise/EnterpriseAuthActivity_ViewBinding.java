/*
 * Wires the enterprise authentication form's view fields to the views found under a given root,
 * and later clears them. The constructor looks up each required view by id and casts it to the
 * field's type, storing it straight into the activity's fields. unbind() undoes this by nulling
 * every one of those fields and the held activity reference. Because the reference is cleared
 * first, the binding can be used for one bind and one unbind only.
 */
package mb.tianxundai.com.toptoken.android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class EnterpriseAuthActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is null once unbind() has run, which is how a
   * repeated unbind is detected.
   */
  private EnterpriseAuthActivity activity;

  @UiThread
  public EnterpriseAuthActivity_ViewBinding(EnterpriseAuthActivity activity, View source) {
    this.activity = activity;
    // Each lookup uses ButterKnife's required-view helper, so a missing id or a view of another
    // class fails here rather than leaving a null field.
    activity.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    activity.txtCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txtCountry'", TextView.class);
    activity.edtOwnerName = Utils.findRequiredViewAsType(source, R.id.edt_owner_name, "field 'edtOwnerName'", EditText.class);
    activity.edtEnterpriseName = Utils.findRequiredViewAsType(source, R.id.edt_enterprise_name, "field 'edtEnterpriseName'", EditText.class);
    activity.edtTaxpayerNo = Utils.findRequiredViewAsType(source, R.id.edt_taxpayer_no, "field 'edtTaxpayerNo'", EditText.class);
    activity.edtOwnerIdNo = Utils.findRequiredViewAsType(source, R.id.edt_owner_id_no, "field 'edtOwnerIdNo'", EditText.class);
    activity.edtArea = Utils.findRequiredViewAsType(source, R.id.edt_e_area, "field 'edtArea'", EditText.class);
    activity.edtDetailsAddress = Utils.findRequiredViewAsType(source, R.id.edt_details_address, "field 'edtDetailsAddress'", EditText.class);
    activity.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
    activity.areaArrow = Utils.findRequiredViewAsType(source, R.id.txt_area_arrow, "field 'areaArrow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseAuthActivity target = this.activity;
    // A second unbind() finds the reference already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Clearing the fields drops the activity's references to the view tree.
    target.titleBar = null;
    target.txtCountry = null;
    target.edtOwnerName = null;
    target.edtEnterpriseName = null;
    target.edtTaxpayerNo = null;
    target.edtOwnerIdNo = null;
    target.edtArea = null;
    target.edtDetailsAddress = null;
    target.btnNext = null;
    target.areaArrow = null;
  }
}
