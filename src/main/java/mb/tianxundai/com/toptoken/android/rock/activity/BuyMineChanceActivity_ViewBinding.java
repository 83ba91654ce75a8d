/*
 * Binds BuyMineChanceActivity's views by id and sends clicks on the minus, transfer and add views
 * to its onViewClicked through DebouncingOnClickListener. The three clickable views are also kept
 * in fields of this binding. unbind nulls every bound field on the activity and removes the three
 * click listeners. A second unbind throws IllegalStateException, because the target is cleared on
 * the first call.
 */
package mb.tianxundai.com.toptoken.android.rock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class BuyMineChanceActivity_ViewBinding implements Unbinder {
  private BuyMineChanceActivity target;

  /**
   * Kept only so unbind can detach this view's listener; transferView and addView serve the same
   * purpose.
   */
  private View minusView;

  private View transferView;

  private View addView;

  @UiThread
  public BuyMineChanceActivity_ViewBinding(final BuyMineChanceActivity target, View source) {
    this.target = target;

    // The view variable is reused for each clickable id: found as required, cast into the activity
    // field, stored, then given its listener.
    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onViewClicked'");
    target.tvMinus = Utils.castView(view, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    minusView = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_accounts, "field 'transferAccounts' and method 'onViewClicked'");
    target.transferAccounts = Utils.castView(view, R.id.transfer_accounts, "field 'transferAccounts'", TextView.class);
    transferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvNum is bound as an EditText with no listener, so typing into it does not change quantity.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyMineChanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.tvMinus = null;
    target.transferAccounts = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;

    // The listeners are removed as well as the fields, so the views no longer hold a reference to
    // the activity.
    minusView.setOnClickListener(null);
    minusView = null;
    transferView.setOnClickListener(null);
    transferView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
