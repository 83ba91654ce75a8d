package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

/**
 * Binds WebView1Activity's back button, title text and web view from a source view, and wires the
 * back button's debounced click to the activity's no-argument onViewClicked. unbind clears those
 * three fields and the back button's listener, and may run only once.
 */
public class WebView1Activity_ViewBinding implements Unbinder {
  private WebView1Activity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View backView;

  @UiThread
  public WebView1Activity_ViewBinding(final WebView1Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because this handler serves the back button alone.
        target.onViewClicked();
      }
    });

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebView1Activity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mWeb = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
