/*
 * Binds GoldenOutListAty's title and list views to its fields and routes rl_back clicks to its
 * onClick; unbind clears these and throws if called twice.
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

public class GoldenOutListAty_ViewBinding implements Unbinder {
  private GoldenOutListAty target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View viewRlBack;

  @UiThread
  public GoldenOutListAty_ViewBinding(final GoldenOutListAty target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws here, at bind time.
    target.pullRecycle = Utils.findRequiredViewAsType(source, R.id.pull_recycle, "field 'pullRecycle'", PullRecyclerView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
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
    GoldenOutListAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so that a repeated unbind hits the check above.
    this.target = null;

    target.pullRecycle = null;
    target.titleName = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
