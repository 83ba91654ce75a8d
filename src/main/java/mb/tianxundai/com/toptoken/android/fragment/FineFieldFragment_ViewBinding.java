/*
 * Binds FineFieldFragment's views and its three click targets, then undoes both on unbind. The
 * video view and tv_mine are each stored in a field and given a click listener; tv_up only gets a
 * listener. Six more views are plain field lookups. Each clicked view is also kept here so unbind
 * can remove its listener after nulling the fields. Calling unbind twice throws.
 */
package mb.tianxundai.com.toptoken.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.view.CustomVideoView;

public class FineFieldFragment_ViewBinding implements Unbinder {
  private FineFieldFragment target;

  /**
   * Kept only so that unbind can detach the listener from each clicked view.
   */
  private View videoView;

  private View tvMineView;

  private View tvUpView;

  @UiThread
  public FineFieldFragment_ViewBinding(final FineFieldFragment target, View source) {
    this.target = target;

    View view;
    // Splits the lookup from the type check so the same view can serve both the field and the
    // click binding.
    view = Utils.findRequiredView(source, R.id.videoview, "field 'customVideoView' and method 'onViewClicked'");
    target.customVideoView = Utils.castView(view, R.id.videoview, "field 'customVideoView'", CustomVideoView.class);
    videoView = view;
    // The debouncing listener drops further taps until the main thread has run a posted reset.
    // Each accepted tap goes to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tv_mine_type' and method 'onViewClicked'");
    target.tv_mine_type = Utils.castView(view, R.id.tv_mine, "field 'tv_mine_type'", TextView.class);
    tvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", RefreshLayout.class);
    target.tv_total_hashrate = Utils.findRequiredViewAsType(source, R.id.tv_total_hashrate, "field 'tv_total_hashrate'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    // tv_up has no field in the fragment; it is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'onViewClicked'");
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FineFieldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customVideoView = null;
    target.tv_mine_type = null;
    target.mSmartRefreshLayout = null;
    target.tv_total_hashrate = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_6 = null;

    // Removing the listeners means the views no longer reach the fragment through these anonymous
    // classes.
    videoView.setOnClickListener(null);
    videoView = null;
    tvMineView.setOnClickListener(null);
    tvMineView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
  }
}
