/*
 * Wires MarketActivity to its layout. The constructor finds each view by id, stores the required
 * ones in the activity's fields, and gives the three headers and the item name view a listener
 * that forwards every click to onViewClicked. The views that carry listeners are also kept in this
 * object's own fields, so unbind can detach the listeners after clearing the activity's fields. A
 * missing id, or a view of the wrong class, makes the constructor throw.
 */
package mb.tianxundai.com.toptoken.android.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class MarketActivity_ViewBinding implements Unbinder {
  private MarketActivity target;

  private View viewTvBizhong;

  private View viewRlJiage;

  private View viewRlZhangfu;

  private View viewItemTvName;

  @UiThread
  public MarketActivity_ViewBinding(final MarketActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebar'", TitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The description names both the field and the method, so an error for a missing view mentions
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_bizhong, "field 'tvBizhong' and method 'onViewClicked'");
    target.tvBizhong = Utils.castView(view, R.id.tv_bizhong, "field 'tvBizhong'", TextView.class);
    viewTvBizhong = view;
    // DebouncingOnClickListener ignores clicks until a re-enable it posts to the main thread has
    // run, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jiage, "field 'rlJiage' and method 'onViewClicked'");
    target.rlJiage = Utils.castView(view, R.id.rl_jiage, "field 'rlJiage'", RelativeLayout.class);
    viewRlJiage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZhangfu = Utils.findRequiredViewAsType(source, R.id.tv_zhangfu, "field 'tvZhangfu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhangfu, "field 'rlZhangfu' and method 'onViewClicked'");
    target.rlZhangfu = Utils.castView(view, R.id.rl_zhangfu, "field 'rlZhangfu'", RelativeLayout.class);
    viewRlZhangfu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is bound only for its click. The activity has no field for it, so it is kept only
    // in viewItemTvName.
    view = Utils.findRequiredView(source, R.id.item_tv_name, "method 'onViewClicked'");
    viewItemTvName = view;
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
    MarketActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.rv = null;
    target.tvBizhong = null;
    target.tvJiage = null;
    target.rlJiage = null;
    target.tvZhangfu = null;
    target.rlZhangfu = null;

    // Each listener is removed so the views stop calling into the activity after unbinding, and
    // then the stored view is dropped.
    viewTvBizhong.setOnClickListener(null);
    viewTvBizhong = null;
    viewRlJiage.setOnClickListener(null);
    viewRlJiage = null;
    viewRlZhangfu.setOnClickListener(null);
    viewRlZhangfu = null;
    viewItemTvName.setOnClickListener(null);
    viewItemTvName = null;
  }
}
