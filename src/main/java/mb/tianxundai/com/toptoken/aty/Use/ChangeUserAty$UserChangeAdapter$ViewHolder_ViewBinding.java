/*
 * Connects one user row's holder to its item view. The constructor looks up the head image, the
 * name label and the state label inside the row. It then sends debounced taps on the state label
 * and on the delete control to the holder's select and delete handlers. Both tapped views are kept
 * so unbind can detach their listeners; after unbind the holder's fields are null.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class ChangeUserAty$UserChangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeUserAty.UserChangeAdapter.ViewHolder target;

  private View viewTxtState;

  private View viewTxtDelete;

  @UiThread
  public ChangeUserAty$UserChangeAdapter$ViewHolder_ViewBinding(ChangeUserAty.UserChangeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The state label is both stored in a field and made clickable, so it is fetched once as a
    // plain View and cast afterwards.
    view = Utils.findRequiredView(source, R.id.txt_state, "field 'txtState' and method 'onSelectClick'");
    target.txtState = Utils.castView(view, R.id.txt_state, "field 'txtState'", TextView.class);
    viewTxtState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectClick(v);
      }
    });
    // The delete control only gets a click handler and has no field, so this reference exists just
    // so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.txt_delete, "method 'onDeleteClick'");
    viewTxtDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserAty.UserChangeAdapter.ViewHolder target = this.target;
    // Unbinding twice fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.txtState = null;

    // Removing the listeners stops later taps from calling into a holder whose fields are already
    // null.
    viewTxtState.setOnClickListener(null);
    viewTxtState = null;
    viewTxtDelete.setOnClickListener(null);
    viewTxtDelete = null;
  }
}
