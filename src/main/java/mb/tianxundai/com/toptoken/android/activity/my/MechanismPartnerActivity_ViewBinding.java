/*
 * Binds the eight layout views that MechanismPartnerActivity reads into its fields, looking each
 * required id up in the source view with its expected type. unbind nulls those fields again. No
 * listeners are installed here; the activity wires its own.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class MechanismPartnerActivity_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind, which sets it to null so that a second call can be detected.
   */
  private MechanismPartnerActivity target;

  /**
   * Must run on the UI thread. Each lookup fails, naming the quoted field, if the id is missing
   * from source or has a different type.
   */
  @UiThread
  public MechanismPartnerActivity_ViewBinding(MechanismPartnerActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebar'", TitleBar.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mLaylist = Utils.findRequiredViewAsType(source, R.id.lay_list, "field 'mLaylist'", LinearLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'nodata'", TextView.class);
    target.tv_jg_name = Utils.findRequiredViewAsType(source, R.id.tv_jg_name, "field 'tv_jg_name'", TextView.class);
    target.tv_jg_num = Utils.findRequiredViewAsType(source, R.id.tv_jg_num, "field 'tv_jg_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes a repeated unbind throw, rather than nulling the fields
    // twice.
    MechanismPartnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvDate = null;
    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLaylist = null;
    target.nodata = null;
    target.tv_jg_name = null;
    target.tv_jg_num = null;
  }
}
