/*
 * Connects MeMineActivity's view fields and click handlers to the inflated layout, and undoes that
 * on unbind. The constructor looks up title_bar and tv_activate, and routes clicks on tv_activate
 * and tv_buy to onViewClicked through debouncing listeners. unbind nulls both fields, removes both
 * listeners, and throws if called twice.
 */
package mb.tianxundai.com.toptoken.android.rock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class MeMineActivity_ViewBinding implements Unbinder {
  private MeMineActivity target;

  /**
   * Each clicked view is kept so unbind can remove its listener.
   */
  private View view2131297870;

  private View view2131297830;

  @UiThread
  public MeMineActivity_ViewBinding(final MeMineActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_activate, "field 'tv_activate' and method 'onViewClicked'");
    target.tv_activate = Utils.castView(view, R.id.tv_activate, "field 'tv_activate'", TextView.class);
    view2131297870 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    view2131297830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeMineActivity target = this.target;
    // target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.tv_activate = null;

    view2131297870.setOnClickListener(null);
    view2131297870 = null;
    view2131297830.setOnClickListener(null);
    view2131297830 = null;
  }
}
