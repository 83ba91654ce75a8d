/*
 * Connects ChongZhiPassAty's annotated fields to its layout views and sends clicks on the back,
 * eye-toggle and submit views to onViewClicked. The constructor resolves each required id, casts
 * it to the field's type and keeps references to the three clickable views. unbind nulls every
 * target field and detaches those listeners, and a second unbind throws.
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

public class ChongZhiPassAty_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ChongZhiPassAty target;

  private View ivBackView;

  /**
   * Held so its click listener can be removed in unbind.
   */
  private View ivPassView;

  private View tvSubmitView;

  @UiThread
  public ChongZhiPassAty_ViewBinding(final ChongZhiPassAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks pass through a debouncing listener and reach the shared handler, which branches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pass, "field 'ivPass' and method 'onViewClicked'");
    target.ivPass = Utils.castView(view, R.id.iv_pass, "field 'ivPass'", ImageView.class);
    ivPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etRePass = Utils.findRequiredViewAsType(source, R.id.et_re_pass, "field 'etRePass'", EditText.class);
    // ivRePass is bound as a field but gets no listener; only ivPass toggles password visibility.
    target.ivRePass = Utils.findRequiredViewAsType(source, R.id.iv_re_pass, "field 'ivRePass'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etOldPass = Utils.findRequiredViewAsType(source, R.id.et_old_pass, "field 'etOldPass'", EditText.class);
    target.mTvBeijing = Utils.findRequiredViewAsType(source, R.id.tv_beijing, "field 'mTvBeijing'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChongZhiPassAty target = this.target;
    // Thrown when unbind runs twice, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etPass = null;
    target.ivPass = null;
    target.etRePass = null;
    target.ivRePass = null;
    target.tvSubmit = null;
    target.etOldPass = null;
    target.mTvBeijing = null;

    // Detaches the three listeners so the views no longer reference the activity handler.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPassView.setOnClickListener(null);
    ivPassView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
