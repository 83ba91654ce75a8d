/*
 * Connects TradingRecordAty's annotated fields and click handler to its layout. The constructor
 * finds the back icon, the month text and the list by id and stores them on the screen. Clicks on
 * the first two are sent to onViewClicked, and unbind undoes all of it.
 */
package mb.tianxundai.com.toptoken.bean;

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

public class TradingRecordAty_ViewBinding implements Unbinder {
  private TradingRecordAty target;

  private View ivBackView;

  private View tvTimeView;

  /**
   * Uses the activity's decor view as the search root, so the layout must already be set when this
   * runs.
   */
  @UiThread
  public TradingRecordAty_ViewBinding(TradingRecordAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradingRecordAty_ViewBinding(final TradingRecordAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets only a typed lookup; it has no click handler.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingRecordAty target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTime = null;
    target.rv = null;

    // Listeners are removed from the kept views so the views stop referring to the screen.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
