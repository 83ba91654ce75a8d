/*
 * Binds NodeIncomeAty's back arrow, month label and list to its fields and routes both clickable
 * views to onViewClicked through debouncing listeners. unbind clears the fields and detaches the
 * listeners, and it throws if called a second time.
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

public class NodeIncomeAty_ViewBinding implements Unbinder {
  private NodeIncomeAty target;

  private View viewIvBack;

  private View viewTvTime;

  @UiThread
  public NodeIncomeAty_ViewBinding(final NodeIncomeAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list view has no click handler, so it is only looked up and type-checked.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NodeIncomeAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTime = null;
    target.rv = null;

    // Only the two clickable views hold listeners, so only those two are detached.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
  }
}
