/*
 * Connects ChangeDetailsActivity's view fields to the views in its layout and later releases them.
 * The constructor looks up each id in the given source view and casts the result to the field's
 * type, failing if a required view is absent. unbind nulls the same five fields and may run only
 * once.
 */
package mb.tianxundai.com.toptoken.android.activity.centerwallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class ChangeDetailsActivity_ViewBinding implements Unbinder {
  private ChangeDetailsActivity target;

  @UiThread
  public ChangeDetailsActivity_ViewBinding(ChangeDetailsActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The lookups for the two filter labels pass an empty description for the error message.
    target.mTvlxing = Utils.findRequiredViewAsType(source, R.id.tv_lxing, "", TextView.class);
    target.mTvbzhong = Utils.findRequiredViewAsType(source, R.id.tv_bzhong, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvlxing = null;
    target.mTvbzhong = null;
  }
}
