/*
 * Connects MallAddressEditActivity to its inflated layout. The constructor finds the title bar,
 * the name and phone fields, the region label, the detail field and the save button by id, and
 * casts each to its widget type. Utils.findRequiredViewAsType fails if an id is missing or its
 * type does not match. unbind nulls all six fields and its own reference to the activity.
 */
package mb.tianxundai.com.toptoken.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class MallAddressEditActivity_ViewBinding implements Unbinder {
  private MallAddressEditActivity target;

  @UiThread
  public MallAddressEditActivity_ViewBinding(MallAddressEditActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.ev_phone = Utils.findRequiredViewAsType(source, R.id.ev_phone, "field 'ev_phone'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_details_address = Utils.findRequiredViewAsType(source, R.id.et_details_address, "field 'et_details_address'", EditText.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallAddressEditActivity target = this.target;
    // A second unbind call finds target already null and throws, so the fields are cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means a later call fails at the check above
    // instead of touching the activity again.
    this.target = null;

    target.mTitleBar = null;
    target.et_username = null;
    target.ev_phone = null;
    target.tv_address = null;
    target.et_details_address = null;
    target.tv_add = null;
  }
}
