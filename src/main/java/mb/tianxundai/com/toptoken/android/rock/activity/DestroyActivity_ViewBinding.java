/*
 * Binds the title bar, the CustomVideoView and tv_2 of a DestroyActivity by id, and each view must
 * exist with the expected type. unbind nulls these fields and drops the target.
 */
package mb.tianxundai.com.toptoken.android.rock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.view.CustomVideoView;

public class DestroyActivity_ViewBinding implements Unbinder {
  private DestroyActivity target;

  @UiThread
  public DestroyActivity_ViewBinding(DestroyActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebar'", TitleBar.class);
    target.customVideoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'customVideoView'", CustomVideoView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DestroyActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.customVideoView = null;
    target.tv_2 = null;
  }
}
