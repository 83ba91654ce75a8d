/*
 * Binds the title bar and the two word grids into MnemonicConfirmActivity's fields. Clicks on the
 * submit and refresh views go to onViewClicked, which tells them apart by view id, and are
 * debounced against double taps. unbind clears the fields and listeners once, and a second call
 * throws IllegalStateException.
 */
package mb.tianxundai.com.toptoken.android.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class MnemonicConfirmActivity_ViewBinding implements Unbinder {
  private MnemonicConfirmActivity target;

  private View submitView;
  private View refreshView;

  @UiThread
  public MnemonicConfirmActivity_ViewBinding(MnemonicConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong class, so the layout must
    // keep these ids and types.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rvDianji = Utils.findRequiredViewAsType(source, R.id.rv_dianji, "field 'rvDianji'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shuaxin, "method 'onViewClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MnemonicConfirmActivity target = this.target;
    // Nulling target first makes a repeated unbind fail here rather than reach views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.rv = null;
    target.rvDianji = null;

    // The anonymous listeners hold the activity captured from the constructor, so removing them
    // releases it from the views.
    submitView.setOnClickListener(null);
    submitView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
