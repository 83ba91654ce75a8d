/*
 * Connects My_SettingAty to its inflated layout. The constructor looks up each view by id, stores
 * it in the activity's fields and routes each clickable one to onViewClicked; unbind reverses all
 * of this. Views that are only clicked, tv_changsay and ll_guanwang, get a listener but no
 * activity field. Every lookup is required, so the layout must already contain all these ids, and
 * unbind may run only once.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class My_SettingAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, and that is how a second unbind is detected.
   */
  private My_SettingAty target;

  /**
   * Click-target views are kept apart from the activity fields, so unbind can detach their
   * listeners even for views that have no field.
   */
  private View viewIvBack;

  private View viewLlSystemCheck;

  private View viewIvShoushi;

  private View viewTvSecurityback;

  private View viewTvChangsay;

  private View viewLlGuanwang;

  @UiThread
  public My_SettingAty_ViewBinding(final My_SettingAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debouncing listener: after one click it ignores further clicks until a re-enable posted to
    // the main thread runs, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Non-clickable views are found and type-checked in one step, so a view of the wrong type
    // throws here rather than failing later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_system_check, "field 'llSystemCheck' and method 'onViewClicked'");
    target.llSystemCheck = Utils.castView(view, R.id.ll_system_check, "field 'llSystemCheck'", LinearLayout.class);
    viewLlSystemCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSystemGestures = Utils.findRequiredViewAsType(source, R.id.ll_system_gestures, "field 'llSystemGestures'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shoushi, "field 'ivShoushi' and method 'onViewClicked'");
    target.ivShoushi = Utils.castView(view, R.id.iv_shoushi, "field 'ivShoushi'", ImageView.class);
    viewIvShoushi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'mTvBanben'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_securityback, "field 'relativeLayout' and method 'onViewClicked'");
    target.relativeLayout = Utils.castView(view, R.id.tv_securityback, "field 'relativeLayout'", RelativeLayout.class);
    viewTvSecurityback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlOut = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLlOut'", LinearLayout.class);
    // The activity has no field for tv_changsay, so only its listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_changsay, "method 'onViewClicked'");
    viewTvChangsay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanwang, "method 'onViewClicked'");
    viewLlGuanwang = view;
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
    My_SettingAty target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llSystemCheck = null;
    target.llSystemGestures = null;
    target.ivShoushi = null;
    target.mTvBanben = null;
    target.relativeLayout = null;
    target.mLlOut = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the released activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlSystemCheck.setOnClickListener(null);
    viewLlSystemCheck = null;
    viewIvShoushi.setOnClickListener(null);
    viewIvShoushi = null;
    viewTvSecurityback.setOnClickListener(null);
    viewTvSecurityback = null;
    viewTvChangsay.setOnClickListener(null);
    viewTvChangsay = null;
    viewLlGuanwang.setOnClickListener(null);
    viewLlGuanwang = null;
  }
}
