/*
 * Binds the sixteen views of EnterpriseVerifySuccessActivity from a root view and releases them on
 * unbind. The constructor resolves each field by id in turn, and unbind nulls the same set. A
 * field added to the activity needs a matching lookup here and a matching null in unbind, or it
 * stays unbound or keeps a stale view. unbind may run only once.
 */
package mb.tianxundai.com.toptoken.android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.view.RoundImageView;

public class EnterpriseVerifySuccessActivity_ViewBinding implements Unbinder {
  private EnterpriseVerifySuccessActivity target;

  @UiThread
  public EnterpriseVerifySuccessActivity_ViewBinding(EnterpriseVerifySuccessActivity target,
      View source) {
    this.target = target;

    // Each typed lookup throws with the quoted field name if the id is absent from the layout or
    // the found view is not of the requested class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txtCountry'", TextView.class);
    target.txtOwnerName = Utils.findRequiredViewAsType(source, R.id.txt_owner_name, "field 'txtOwnerName'", TextView.class);
    target.txtEnterpriseName = Utils.findRequiredViewAsType(source, R.id.txt_enterprise_name, "field 'txtEnterpriseName'", TextView.class);
    target.txtTaxpayerNo = Utils.findRequiredViewAsType(source, R.id.txt_taxpayer_no, "field 'txtTaxpayerNo'", TextView.class);
    target.txtOwnerIdNo = Utils.findRequiredViewAsType(source, R.id.txt_owner_id_no, "field 'txtOwnerIdNo'", TextView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.imgIdFront = Utils.findRequiredViewAsType(source, R.id.img_id_front, "field 'imgIdFront'", RoundImageView.class);
    target.imgIdBack = Utils.findRequiredViewAsType(source, R.id.img_id_back, "field 'imgIdBack'", RoundImageView.class);
    target.imgIdHand = Utils.findRequiredViewAsType(source, R.id.img_id_hand, "field 'imgIdHand'", RoundImageView.class);
    target.txtIdEnterprise = Utils.findRequiredViewAsType(source, R.id.txt_id_enterprise, "field 'txtIdEnterprise'", TextView.class);
    target.imgIdEnterprise = Utils.findRequiredViewAsType(source, R.id.img_id_enterprise, "field 'imgIdEnterprise'", RoundImageView.class);
    target.txtPassport = Utils.findRequiredViewAsType(source, R.id.txt_passport, "field 'txtPassport'", TextView.class);
    target.imgPassport = Utils.findRequiredViewAsType(source, R.id.img_passport, "field 'imgPassport'", RoundImageView.class);
    // The untyped lookup is used because imgPassportLayout is declared as View, so any view class
    // at that id is accepted. It still throws when the id is missing.
    target.imgPassportLayout = Utils.findRequiredView(source, R.id.img_passport_lay, "field 'imgPassportLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseVerifySuccessActivity target = this.target;
    // After the first unbind the target is null, so any later call fails here rather than touching
    // a destroyed activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the destroyed activity's view tree be garbage-collected
    // even if this binding object is still held.
    target.titleBar = null;
    target.txtCountry = null;
    target.txtOwnerName = null;
    target.txtEnterpriseName = null;
    target.txtTaxpayerNo = null;
    target.txtOwnerIdNo = null;
    target.txtArea = null;
    target.txtAddress = null;
    target.imgIdFront = null;
    target.imgIdBack = null;
    target.imgIdHand = null;
    target.txtIdEnterprise = null;
    target.imgIdEnterprise = null;
    target.txtPassport = null;
    target.imgPassport = null;
    target.imgPassportLayout = null;
  }
}
