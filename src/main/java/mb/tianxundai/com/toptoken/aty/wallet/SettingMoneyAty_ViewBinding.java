/*
 * Binds SettingMoneyAty's views by id in ButterKnife's style. The constructor looks up each
 * required view, stores it in the target's field, and routes clicks on the currency, coin, cancel
 * and confirm views to onViewClicked through debouncing listeners. unbind reverses this by
 * clearing the fields and listeners, and it can run only once.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class SettingMoneyAty_ViewBinding implements Unbinder {
  private SettingMoneyAty target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View moneyView;
  private View coinView;
  private View cancelView;
  private View sureView;

  @UiThread
  public SettingMoneyAty_ViewBinding(final SettingMoneyAty target, View source) {
    this.target = target;

    // A required lookup throws if the layout lacks the id, and the quoted field name goes into the
    // message.
    target.mTvDialogRelieve = Utils.findRequiredViewAsType(source, R.id.tv_dialog_relieve, "field 'mTvDialogRelieve'", TextView.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    View view;
    // Each clickable view is looked up once as a plain View, so the same reference can be cast
    // into the field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'mTvMoney' and method 'onViewClicked'");
    target.mTvMoney = Utils.castView(view, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    moneyView = view;
    // The debouncing listener keeps a quick second tap from running onViewClicked again right
    // away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'mTvYue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_bizhong, "field 'mTvBizhong' and method 'onViewClicked'");
    target.mTvBizhong = Utils.castView(view, R.id.tv_bizhong, "field 'mTvBizhong'", TextView.class);
    coinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'mEtPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlDialogSelect = Utils.findRequiredViewAsType(source, R.id.ll_dialog_select, "field 'mLlDialogSelect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingMoneyAty target = this.target;
    // A null target means unbind has already run, so a second call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDialogRelieve = null;
    target.mEtMoney = null;
    target.mTvMoney = null;
    target.mTvYue = null;
    target.mTvBizhong = null;
    target.mEtPass = null;
    target.mTvCancel = null;
    target.mTvSure = null;
    target.mLlDialogSelect = null;

    // Detaching the listeners drops the anonymous classes, which hold a reference to the target.
    moneyView.setOnClickListener(null);
    moneyView = null;
    coinView.setOnClickListener(null);
    coinView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
