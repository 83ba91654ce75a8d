/*
 * Butter Knife view binding for the partner-record row holder. The constructor finds four required
 * TextViews in the row view and stores them in the holder's fields. unbind clears those fields and
 * the stored target, so the holder drops its view references.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class MechanismPartnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MechanismPartnerAdapter.ViewHolder target;

  @UiThread
  public MechanismPartnerAdapter$ViewHolder_ViewBinding(MechanismPartnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from the layout or the view is not a TextView.
    target.txt_mechanism_type = Utils.findRequiredViewAsType(source, R.id.txt_mechanism_type, "field 'txt_mechanism_type'", TextView.class);
    target.txt_mechanism_time = Utils.findRequiredViewAsType(source, R.id.txt_mechanism_time, "field 'txt_mechanism_time'", TextView.class);
    target.txt_mechanism_money = Utils.findRequiredViewAsType(source, R.id.txt_mechanism_money, "field 'txt_mechanism_money'", TextView.class);
    target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanismPartnerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_mechanism_type = null;
    target.txt_mechanism_time = null;
    target.txt_mechanism_money = null;
    target.txt_type = null;
  }
}
