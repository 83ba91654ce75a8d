/*
 * Binds the splash screen's GIF image view and custom video view by id from the root view, failing
 * if either is absent or has another type. unbind nulls both fields and the target, and throws if
 * it is called twice.
 */
package mb.tianxundai.com.toptoken.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.view.CustomVideoView;

public class SplashShouAty_ViewBinding implements Unbinder {
  private SplashShouAty target;

  @UiThread
  public SplashShouAty_ViewBinding(SplashShouAty target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'mImageView'", ImageView.class);
    target.customVideoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'customVideoView'", CustomVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashShouAty target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.customVideoView = null;
  }
}
