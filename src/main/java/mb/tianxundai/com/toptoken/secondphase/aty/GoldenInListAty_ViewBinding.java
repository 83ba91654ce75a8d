/*
 * Connects GoldenInListAty to its layout: it fills the list and title fields and routes
 * back-button clicks to onClick; unbind clears those fields and the listener and may run only
 * once.
 */
package mb.tianxundai.com.toptoken.secondphase.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zcolin.gui.pullrecyclerview.PullRecyclerView;

import mb.tianxundai.com.toptoken.R;

public class GoldenInListAty_ViewBinding implements Unbinder {
  private GoldenInListAty target;

  private View viewRlBack;

  @UiThread
  public GoldenInListAty_ViewBinding(final GoldenInListAty target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the view is absent or of the wrong type.
    target.pullRecycle = Utils.findRequiredViewAsType(source, R.id.pull_recycle, "field 'pullRecycle'", PullRecyclerView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    // Debounced so only the first of several rapid taps on back reaches onClick.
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
    GoldenInListAty target = this.target;
    // Fails on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRecycle = null;
    target.titleName = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
