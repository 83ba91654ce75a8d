/*
 * Wires LiangHuaShouYiAty to its layout. It finds iv_back, tv_time and rv inside the source view,
 * stores them in the activity's fields, and sends clicks on the first two to onViewClicked. unbind
 * clears those fields and listeners and can run only once per binding.
 */
package mb.tianxundai.com.toptoken.aty.Use;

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

public class LiangHuaShouYiAty_ViewBinding implements Unbinder {
  private LiangHuaShouYiAty target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View ivBackView;

  private View tvTimeView;

  @UiThread
  public LiangHuaShouYiAty_ViewBinding(final LiangHuaShouYiAty target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rv is only bound, with no listener, so unbind just nulls it.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiangHuaShouYiAty target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTime = null;
    target.rv = null;

    // Listeners are removed from the kept views so they no longer reach the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
