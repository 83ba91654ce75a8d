/*
 * Connects AssetDetailsAty to its layout: the constructor looks up the list view and the back
 * button, stores the list in the activity's field and routes back-button clicks to its onClick.
 * unbind undoes this and may run only once.
 */
package mb.tianxundai.com.toptoken.secondphase.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zcolin.gui.pullrecyclerview.PullRecyclerView;

import mb.tianxundai.com.toptoken.R;

public class AssetDetailsAty_ViewBinding implements Unbinder {
  private AssetDetailsAty target;

  private View viewRlBack;

  @UiThread
  public AssetDetailsAty_ViewBinding(final AssetDetailsAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type, so a layout
    // mismatch shows up at bind time.
    target.pullRecycle = Utils.findRequiredViewAsType(source, R.id.pull_recycle, "field 'pullRecycle'", PullRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    // DebouncingOnClickListener ignores further clicks in quick succession, so a double tap cannot
    // call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetDetailsAty target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRecycle = null;

    // Removing the listener and dropping the references stops the view from holding the activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
