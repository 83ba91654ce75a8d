/*
 * Binds and releases the two views of NegotiableSecuritiesActivity. The constructor looks up
 * title_bar and rv in the given root view and fails through Utils.findRequiredViewAsType if either
 * cannot be bound. unbind nulls both fields.
 */
package mb.tianxundai.com.toptoken.android.activity.ai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class NegotiableSecuritiesActivity_ViewBinding implements Unbinder {
  private NegotiableSecuritiesActivity target;

  @UiThread
  public NegotiableSecuritiesActivity_ViewBinding(NegotiableSecuritiesActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NegotiableSecuritiesActivity target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.rv = null;
  }
}
