/*
 * Connects a SheZhiPassAty to its views: the back icon, both password fields and their icons, the
 * submit text and the background image. The back, password-icon and submit views forward their
 * clicks to the target's onViewClicked. unbind clears the fields and removes the listeners.
 */
package mb.tianxundai.com.toptoken.aty.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class SheZhiPassAty_ViewBinding implements Unbinder {
  private SheZhiPassAty target;

  /**
   * These three views are held only so that unbind can detach the click listeners set on them.
   */
  private View backView;
  private View passView;
  private View submitView;

  @UiThread
  public SheZhiPassAty_ViewBinding(SheZhiPassAty target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the lookup throws with a message naming ivBack and
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pass, "field 'ivPass' and method 'onViewClicked'");
    target.ivPass = Utils.castView(view, R.id.iv_pass, "field 'ivPass'", ImageView.class);
    passView = view;
    // All three listeners call the same onViewClicked, which tells them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRePass = Utils.findRequiredViewAsType(source, R.id.et_re_pass, "field 'etRePass'", EditText.class);
    target.ivRePass = Utils.findRequiredViewAsType(source, R.id.iv_re_pass, "field 'ivRePass'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvBeijing is declared as an ImageView, so the view with this id must be an image view or
    // the cast fails.
    target.mTvBeijing = Utils.findRequiredViewAsType(source, R.id.tv_beijing, "field 'mTvBeijing'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheZhiPassAty target = this.target;
    // The binding can be cleared only once, and a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etPass = null;
    target.ivPass = null;
    target.etRePass = null;
    target.ivRePass = null;
    target.tvSubmit = null;
    target.mTvBeijing = null;

    // Clearing the listeners stops the views from keeping the activity alive.
    backView.setOnClickListener(null);
    backView = null;
    passView.setOnClickListener(null);
    passView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
