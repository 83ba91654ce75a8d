/*
 * Binds the record screen's list and title fields and attaches a debounced click listener on the
 * back button that calls the activity's onClick. unbind nulls the fields and detaches that
 * listener, and it may run only once per binding.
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

public class PipelineRecordAty_ViewBinding implements Unbinder {
  private PipelineRecordAty target;

  /**
   * The back view is kept here so that unbind can remove its listener later.
   */
  private View backView;

  @UiThread
  public PipelineRecordAty_ViewBinding(final PipelineRecordAty target, View source) {
    this.target = target;

    View view;
    target.pullRecycle = Utils.findRequiredViewAsType(source, R.id.pull_recycle, "field 'pullRecycle'", PullRecyclerView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops rapid repeat taps, so the screen's onClick runs once per
    // burst.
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
    PipelineRecordAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRecycle = null;
    target.titleName = null;

    // Detaching the listener drops its reference to target, so the activity is not held alive
    // through the view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
