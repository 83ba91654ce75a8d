/*
 * Looks up the four views of PartnerAppendActivity by id, stores them in its fields, and clears
 * those fields again on unbind.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class PartnerAppendActivity_ViewBinding implements Unbinder {
  private PartnerAppendActivity target;

  @UiThread
  public PartnerAppendActivity_ViewBinding(PartnerAppendActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebar'", TitleBar.class);
    target.mTvyuer = Utils.findRequiredViewAsType(source, R.id.tv_yu_er, "field 'mTvyuer'", TextView.class);
    target.mTvpartnernum = Utils.findRequiredViewAsType(source, R.id.tv_partner_num, "field 'mTvpartnernum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerAppendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitlebar = null;
    target.mTvyuer = null;
    target.mTvpartnernum = null;
  }
}
