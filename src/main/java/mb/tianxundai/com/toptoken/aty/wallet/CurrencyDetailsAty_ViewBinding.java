/*
 * Connects CurrencyDetailsAty's annotated fields to the views under a given root. The constructor
 * looks up each required id, casts the view to the field's type and stores it, and routes the back
 * button's clicks to onViewClicked. unbind reverses this by nulling every field and the click
 * listener; it may run only once, and a second call throws.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import mb.tianxundai.com.toptoken.R;

public class CurrencyDetailsAty_ViewBinding implements Unbinder {
  private CurrencyDetailsAty target;

  private View ivBackView;

  @UiThread
  public CurrencyDetailsAty_ViewBinding(final CurrencyDetailsAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks pass through DebouncingOnClickListener before reaching onViewClicked, which receives
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.transferAccounts = Utils.findRequiredViewAsType(source, R.id.transfer_accounts, "field 'transferAccounts'", TextView.class);
    target.textFlicker = Utils.findRequiredViewAsType(source, R.id.text_flicker, "field 'textFlicker'", TextView.class);
    target.textReceivables = Utils.findRequiredViewAsType(source, R.id.text_receivables, "field 'textReceivables'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBishu = Utils.findRequiredViewAsType(source, R.id.tv_bishu, "field 'mTvBishu'", TextView.class);
    target.mTvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'mTvJine'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lichart, "field 'lineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyDetailsAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.rv = null;
    target.transferAccounts = null;
    target.textFlicker = null;
    target.textReceivables = null;
    target.mTvTitle = null;
    target.mTvBishu = null;
    target.mTvJine = null;
    target.lineChart = null;

    // The listener is removed from the retained back-button view, so that view no longer calls
    // into the screen.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
