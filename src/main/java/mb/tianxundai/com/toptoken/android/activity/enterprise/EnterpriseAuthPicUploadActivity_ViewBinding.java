/*
 * Wires the picture-upload screen's title bar, four or five picture slots, their labels and the
 * submit button into the activity's fields from a root view. Each lookup is required and typed, so
 * a missing or mistyped view fails at bind time. unbind() nulls the activity reference first and
 * then every bound field. A second unbind() therefore throws rather than repeating the work.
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

public class EnterpriseAuthPicUploadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); its state is the single flag that tells
   * whether bindings are still live.
   */
  private EnterpriseAuthPicUploadActivity activity;

  @UiThread
  public EnterpriseAuthPicUploadActivity_ViewBinding(EnterpriseAuthPicUploadActivity activity,
      View source) {
    this.activity = activity;
    // The picture slots are bound as RoundImageView so the activity can set bitmaps on them
    // directly.
    activity.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    activity.imgIdFront = Utils.findRequiredViewAsType(source, R.id.img_id_front, "field 'imgIdFront'", RoundImageView.class);
    activity.imgIdBack = Utils.findRequiredViewAsType(source, R.id.img_id_back, "field 'imgIdBack'", RoundImageView.class);
    activity.imgIdHand = Utils.findRequiredViewAsType(source, R.id.img_id_hand, "field 'imgIdHand'", RoundImageView.class);
    activity.txtIdEnterprise = Utils.findRequiredViewAsType(source, R.id.txt_id_enterprise, "field 'txtIdEnterprise'", TextView.class);
    activity.imgIdEnterprise = Utils.findRequiredViewAsType(source, R.id.img_id_enterprise, "field 'imgIdEnterprise'", RoundImageView.class);
    activity.txtPassport = Utils.findRequiredViewAsType(source, R.id.txt_passport, "field 'txtPassport'", TextView.class);
    activity.imgPassport = Utils.findRequiredViewAsType(source, R.id.img_passport, "field 'imgPassport'", RoundImageView.class);
    activity.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseAuthPicUploadActivity target = this.activity;
    // Throws when called after bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Every field set in the constructor is cleared here, keeping the two lists in step when views
    // are added or removed.
    target.titleBar = null;
    target.imgIdFront = null;
    target.imgIdBack = null;
    target.imgIdHand = null;
    target.txtIdEnterprise = null;
    target.imgIdEnterprise = null;
    target.txtPassport = null;
    target.imgPassport = null;
    target.btnSubmit = null;
  }
}
