/*
 * Links SplashShouAty1's GIF image view and CustomVideoView to its fields by id, and clears them
 * on unbind. findRequiredViewAsType throws if iv_start or videoview is missing or has the wrong
 * type.
 */
package mb.tianxundai.com.toptoken.android.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.view.CustomVideoView;

public class SplashShouAty1_ViewBinding implements Unbinder {
  private SplashShouAty1 target;

  @UiThread
  public SplashShouAty1_ViewBinding(SplashShouAty1 target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'mImageView'", ImageView.class);
    target.customVideoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'customVideoView'", CustomVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashShouAty1 target = this.target;
    // A second unbind throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.customVideoView = null;
  }
}
