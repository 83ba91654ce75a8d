/*
 * Binds KLainDetailsAty to its layout: eight views are stored in the activity's fields, and four
 * views get click listeners that all call onViewClicked. Two of the clicked views, iv_back and
 * rl_buy_orfall, are also stored as fields, while rl_buy_flat and rl_buy_up only receive
 * listeners. unbind clears every field and listener and refuses a second call.
 */
package mb.tianxundai.com.toptoken.secondphase.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class KLainDetailsAty_ViewBinding implements Unbinder {
  private KLainDetailsAty target;

  /**
   * These four references exist only so unbind can detach the listeners set in the constructor.
   */
  private View viewIvBack;

  private View viewRlBuyOrfall;

  private View viewRlBuyFlat;

  private View viewRlBuyUp;

  @UiThread
  public KLainDetailsAty_ViewBinding(final KLainDetailsAty target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast with castView, since the same object serves as both
    // field and click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOpening = Utils.findRequiredViewAsType(source, R.id.tv_opening, "field 'tvOpening'", TextView.class);
    target.tvOpeningQuotation = Utils.findRequiredViewAsType(source, R.id.tv_opening_quotation, "field 'tvOpeningQuotation'", TextView.class);
    target.tvMinimum = Utils.findRequiredViewAsType(source, R.id.tv_minimum, "field 'tvMinimum'", TextView.class);
    target.tvHighest = Utils.findRequiredViewAsType(source, R.id.tv_highest, "field 'tvHighest'", TextView.class);
    target.wbKlain = Utils.findRequiredViewAsType(source, R.id.wb_klain, "field 'wbKlain'", WebView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_buy_orfall, "field 'rlBuyOrfall' and method 'onViewClicked'");
    target.rlBuyOrfall = Utils.castView(view, R.id.rl_buy_orfall, "field 'rlBuyOrfall'", RelativeLayout.class);
    viewRlBuyOrfall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is set here; the activity keeps no field for this view, so it is reached
    // only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_buy_flat, "method 'onViewClicked'");
    viewRlBuyFlat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_up, "method 'onViewClicked'");
    viewRlBuyUp = view;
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
    KLainDetailsAty target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvOpening = null;
    target.tvOpeningQuotation = null;
    target.tvMinimum = null;
    target.tvHighest = null;
    target.wbKlain = null;
    target.titleName = null;
    target.rlBuyOrfall = null;

    // Listeners are removed so the views no longer point back to the activity through the
    // anonymous listeners, which capture target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlBuyOrfall.setOnClickListener(null);
    viewRlBuyOrfall = null;
    viewRlBuyFlat.setOnClickListener(null);
    viewRlBuyFlat = null;
    viewRlBuyUp.setOnClickListener(null);
    viewRlBuyUp = null;
  }
}
