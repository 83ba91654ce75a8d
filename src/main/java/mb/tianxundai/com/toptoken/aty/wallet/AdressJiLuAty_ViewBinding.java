/*
 * Binds the address list screen's back button, title and list to the activity's fields and wires
 * the back button to the no-argument onViewClicked. unbind clears those fields and detaches the
 * listener, and calling it twice throws.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class AdressJiLuAty_ViewBinding implements Unbinder {
  private AdressJiLuAty target;

  private View viewIvBack;

  @UiThread
  public AdressJiLuAty_ViewBinding(final AdressJiLuAty target, View source) {
    this.target = target;

    View view;
    // The back button is the only clickable view here, so it alone is kept in viewIvBack for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view is passed, matching the activity's handler, which serves a single id.
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdressJiLuAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRv = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
