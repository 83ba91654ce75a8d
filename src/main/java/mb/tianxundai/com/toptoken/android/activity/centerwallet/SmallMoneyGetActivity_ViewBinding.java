/*
 * Connects SmallMoneyGetActivity's fields to views found by ID in the source view, and Utils fails
 * if a required view is missing or has the wrong type. The tv_all_money and type_bizhong views get
 * debouncing click listeners that forward to the activity's onViewClicked. Both views are kept so
 * that unbind can remove the listeners. unbind clears every bound field and both listeners, and it
 * may be called only once.
 */
package mb.tianxundai.com.toptoken.android.activity.centerwallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class SmallMoneyGetActivity_ViewBinding implements Unbinder {
  private SmallMoneyGetActivity target;

  private View allMoneyView;

  private View coinTypeView;

  @UiThread
  public SmallMoneyGetActivity_ViewBinding(final SmallMoneyGetActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.et_top_number = Utils.findRequiredViewAsType(source, R.id.et_top_number, "field 'et_top_number'", EditText.class);
    // The view with ID tv_all_money fills the field tv_asset_number and also carries the click
    // handler, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_all_money, "field 'tv_asset_number' and method 'onViewClicked'");
    target.tv_asset_number = Utils.castView(view, R.id.tv_all_money, "field 'tv_asset_number'", TextView.class);
    allMoneyView = view;
    // DebouncingOnClickListener ignores further clicks until the pending one is handled. doClick
    // then hands the view to onViewClicked, where its ID selects the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_bizhong, "field 'type_bizhong' and method 'onViewClicked'");
    target.type_bizhong = Utils.castView(view, R.id.type_bizhong, "field 'type_bizhong'", TextView.class);
    coinTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_number_length = Utils.findRequiredViewAsType(source, R.id.tv_number_length, "field 'tv_number_length'", TextView.class);
    target.btcIcon = Utils.findRequiredViewAsType(source, R.id.btc_icon, "field 'btcIcon'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.mBtnSub = Utils.findRequiredViewAsType(source, R.id.btn_right_money, "field 'mBtnSub'", Button.class);
    target.tvKaungfei = Utils.findRequiredViewAsType(source, R.id.tv_kaungfei, "field 'tvKaungfei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallMoneyGetActivity target = this.target;
    // target is cleared before the fields, so a second call to unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.et_top_number = null;
    target.tv_asset_number = null;
    target.type_bizhong = null;
    target.tv_number_length = null;
    target.btcIcon = null;
    target.tv_price = null;
    target.mBtnSub = null;
    target.tvKaungfei = null;

    // Removing the listeners drops their hold on the activity, which they capture through the
    // final target parameter.
    allMoneyView.setOnClickListener(null);
    allMoneyView = null;
    coinTypeView.setOnClickListener(null);
    coinTypeView = null;
  }
}
