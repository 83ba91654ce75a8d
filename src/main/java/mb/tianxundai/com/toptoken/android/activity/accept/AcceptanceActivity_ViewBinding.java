/*
 * Connects the activity's annotated view fields to views found by id in the inflated layout, and
 * disconnects them again. The constructor looks up each view with Utils.findRequiredViewAsType,
 * which fails with the field name in its message if the id is missing or the view has the wrong
 * type. unbind clears its own target reference first and then sets every field back to null, so
 * the activity no longer holds the views.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class AcceptanceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign it was already
   * called.
   */
  private AcceptanceActivity target;

  @UiThread
  public AcceptanceActivity_ViewBinding(AcceptanceActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.aty_otc_acceptance_tv_name, "field 'mTvName'", TextView.class);
    target.mTvZongChj = Utils.findRequiredViewAsType(source, R.id.aty_otc_acceptance_tv_chj, "field 'mTvZongChj'", TextView.class);
    target.mTvChj = Utils.findRequiredViewAsType(source, R.id.aty_otc_acceptance_tv_chd, "field 'mTvChj'", TextView.class);
    target.mTvlv = Utils.findRequiredViewAsType(source, R.id.aty_otc_acceptance_tv_lv, "field 'mTvlv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.aty_otc_acceptance_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mIvMail = Utils.findRequiredViewAsType(source, R.id.aty_otc_acceptance_iv_mail, "field 'mIvMail'", ImageView.class);
    target.mIvPhone = Utils.findRequiredViewAsType(source, R.id.aty_otc_acceptance_iv_phone, "field 'mIvPhone'", ImageView.class);
    target.mIvName = Utils.findRequiredViewAsType(source, R.id.aty_otc_acceptance_iv_name, "field 'mIvName'", ImageView.class);
    target.mIvHigh = Utils.findRequiredViewAsType(source, R.id.aty_otc_acceptance_iv_high, "field 'mIvHigh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptanceActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvName = null;
    target.mTvZongChj = null;
    target.mTvChj = null;
    target.mTvlv = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mIvMail = null;
    target.mIvPhone = null;
    target.mIvName = null;
    target.mIvHigh = null;
  }
}
