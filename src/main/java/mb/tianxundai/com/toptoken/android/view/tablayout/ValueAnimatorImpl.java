/*
 * Backs the wrapper with one platform ValueAnimator and passes each call straight through. Each
 * listener registration wraps the Impl callback in a platform listener object. The platform
 * animator keeps all of them, so every added listener stays active. Unlike the Handler-based
 * backend, timing, the default interpolator and frame scheduling belong to the platform animator.
 */
package mb.tianxundai.com.toptoken.android.view.tablayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.support.annotation.RequiresApi;
import android.view.animation.Interpolator;

@TargetApi(12)
@RequiresApi(12)
class ValueAnimatorImpl extends ValueAnimatorCompat.Impl {
  /**
   * Created without values or duration; these come from the setters, and the platform default
   * duration applies if setDuration is never called.
   */
  private final ValueAnimator animator = new ValueAnimator();

  @Override
  public void start() {
    animator.start();
  }

  @Override
  public boolean isRunning() {
    return animator.isRunning();
  }

  @Override
  public void setInterpolator(final Interpolator interpolator) {
    animator.setInterpolator(interpolator);
  }

  @Override
  public void addUpdateListener(final ImplUpdateListener updateListener) {
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator va) {
        // The platform animator argument is dropped; callers read state back through the Impl
        // getters instead.
        updateListener.onUpdate();
      }
    });
  }

  @Override
  public void addListener(final ImplAnimatorListener listener) {
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        listener.onStart();
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        listener.onEnd();
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        listener.onCancel();
      }
    });
  }

  @Override
  public void setIntValues(int from, int to) {
    animator.setIntValues(from, to);
  }

  @Override
  public int getAnimatedValue() {
    // Cast from the boxed Integer that the animator computes after setIntValues.
    return (int) animator.getAnimatedValue();
  }

  @Override
  public void setFloatValues(float from, float to) {
    animator.setFloatValues(from, to);
  }

  @Override
  public void setDuration(long duration) {
    animator.setDuration(duration);
  }

  @Override
  public void cancel() {
    animator.cancel();
  }

  @Override
  public float getAnimatedFraction() {
    return animator.getAnimatedFraction();
  }

  @Override
  public long getDuration() {
    return animator.getDuration();
  }

}
