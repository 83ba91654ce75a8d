/*
 * Connects one account row's views to its holder. The constructor looks up each required view in
 * the row and stores the typed ones into the holder's fields. It also attaches debounced click
 * listeners that forward to the holder's select and delete handlers. The two clickable views are
 * also kept here, so unbind can detach their listeners after it clears the holder's fields. Unbind
 * works once per binding.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class ChangeUserActivity$UserChangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeUserActivity.UserChangeAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the select listener; the same view object is also stored in the
   * holder's ll_1.
   */
  private View llSelectView;

  private View deleteView;

  @UiThread
  public ChangeUserActivity$UserChangeAdapter$ViewHolder_ViewBinding(final ChangeUserActivity.UserChangeAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txtState'", TextView.class);
    // A missing view makes the lookup throw, and this description text names both the field and
    // the handler in that error.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll_1' and method 'onSelectClick'");
    target.ll_1 = Utils.castView(view, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delete, "method 'onDeleteClick'");
    // The delete view gets a click handler but no holder field, so this reference is the binding's
    // only link to it.
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserActivity.UserChangeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.txtState = null;
    target.ll_1 = null;

    llSelectView.setOnClickListener(null);
    llSelectView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
