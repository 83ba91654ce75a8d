/*
 * Finds the eight views PartnerApplyActivity works with by their ids, writes them into its fields,
 * and nulls those fields again when unbind is called.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class PartnerApplyActivity_ViewBinding implements Unbinder {
  private PartnerApplyActivity target;

  @UiThread
  public PartnerApplyActivity_ViewBinding(PartnerApplyActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebar'", TitleBar.class);
    target.mTvyuer = Utils.findRequiredViewAsType(source, R.id.tv_yu_er, "field 'mTvyuer'", TextView.class);
    target.mTvpartnernum = Utils.findRequiredViewAsType(source, R.id.tv_partner_num, "field 'mTvpartnernum'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mBtncancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtncancel'", TextView.class);
    target.mEtvalue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtvalue'", EditText.class);
    target.tv_zhuijia = Utils.findRequiredViewAsType(source, R.id.tv_zhuijia, "field 'tv_zhuijia'", TextView.class);
    target.tvsuoc = Utils.findRequiredViewAsType(source, R.id.tv_suoc, "field 'tvsuoc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvyuer = null;
    target.mTvpartnernum = null;
    target.mTvRemark = null;
    target.mBtncancel = null;
    target.mEtvalue = null;
    target.tv_zhuijia = null;
    target.tvsuoc = null;
  }
}
