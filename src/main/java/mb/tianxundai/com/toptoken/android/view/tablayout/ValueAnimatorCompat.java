/*
 * Wraps one Impl backend behind a fixed animator API and forwards every call to it. The caller's
 * AnimatorListener and AnimatorUpdateListener are adapted into the Impl's own no-argument listener
 * interfaces, and each adapter passes this wrapper back as the animator argument. Creator lets
 * code obtain wrappers without choosing a backend. Impl lists the operations a backend must
 * supply, from start and cancel to values, duration and fraction.
 */
package mb.tianxundai.com.toptoken.android.view.tablayout;

import android.support.annotation.NonNull;
import android.view.animation.Interpolator;

class ValueAnimatorCompat {
  /**
   * An animation listener that receives notifications from an animation. Notifications indicate
   * that the animation started, ended or was cancelled.
   */
  interface AnimatorListener {
    void onAnimationStart(ValueAnimatorCompat animator);
    void onAnimationEnd(ValueAnimatorCompat animator);
    void onAnimationCancel(ValueAnimatorCompat animator);
  }

  /**
   * A class that implements {@link AnimatorListener} with empty methods.
   */
  static class AnimatorListenerAdapter2 implements AnimatorListener {
    @Override
    public void onAnimationStart(final ValueAnimatorCompat animator) {}

    @Override
    public void onAnimationEnd(final ValueAnimatorCompat animator) {}

    @Override
    public void onAnimationCancel(final ValueAnimatorCompat animator) {}
  }

  /**
   * Listener notified on each animation update.
   */
  interface AnimatorUpdateListener {
    void onAnimationUpdate(ValueAnimatorCompat animator);
  }

  /**
   * Supplies new wrappers; ValueAnimatorFactory's implementation picks the backend from the
   * platform version.
   */
  interface Creator {
    @NonNull
    ValueAnimatorCompat createAnimator();
  }

  /**
   * Set once in the constructor; all state such as values, duration and listeners lives in this
   * backend.
   */
  private final Impl impl;

  ValueAnimatorCompat(@NonNull final Impl impl) {
    this.impl = impl;
  }

  public void start() {
    impl.start();
  }

  public boolean isRunning() {
    return impl.isRunning();
  }

  public void setInterpolator(Interpolator interpolator) {
    impl.setInterpolator(interpolator);
  }

  /**
   * Adds rather than replaces: each call appends another adapter to the backend, so earlier
   * listeners keep firing. A null argument appends an adapter that does nothing.
   */
  public void setUpdateListener(final AnimatorUpdateListener updateListener) {
    if (updateListener != null) {
      impl.addUpdateListener(new Impl.ImplUpdateListener() {
        @Override
        public void onUpdate() {
          updateListener.onAnimationUpdate(ValueAnimatorCompat.this);
        }
      });
    } else {
      impl.addUpdateListener(new Impl.ImplUpdateListener() {
        @Override
        public void onUpdate() {}
      });
    }
  }

  /**
   * Appends in the same way as setUpdateListener; start, end and cancel are each forwarded one to
   * one, with this wrapper as the animator.
   */
  public void setListener(final AnimatorListener listener) {
    if (listener != null) {
      impl.addListener(new Impl.ImplAnimatorListener() {
        @Override
        public void onStart() {
          listener.onAnimationStart(ValueAnimatorCompat.this);
        }

        @Override
        public void onEnd() {
          listener.onAnimationEnd(ValueAnimatorCompat.this);
        }

        @Override
        public void onCancel() {
          listener.onAnimationCancel(ValueAnimatorCompat.this);
        }
      });
    } else {
      impl.addListener(new Impl.ImplAnimatorListener() {
        @Override
        public void onStart() {}

        @Override
        public void onEnd() {}

        @Override
        public void onCancel() {}
      });
    }
  }

  public void setIntValues(int from, int to) {
    impl.setIntValues(from, to);
  }

  /**
   * Meant for values set with setIntValues; the wrapper exposes no getter for the float pair.
   */
  public int getAnimatedValue() {
    return impl.getAnimatedValue();
  }

  public void setFloatValues(float from, float to) {
    impl.setFloatValues(from, to);
  }

  public void setDuration(long duration) {
    impl.setDuration(duration);
  }

  public void cancel() {
    impl.cancel();
  }

  public float getAnimatedFraction() {
    return impl.getAnimatedFraction();
  }

  public long getDuration() {
    return impl.getDuration();
  }

  /**
   * Subclasses wrap value animation backends. This allows us to provide the
   * same behavior for platform's ValueAnimator prior to api-12.
   */
  abstract static class Impl {
    abstract boolean isRunning();

    abstract void start();

    abstract void setInterpolator(Interpolator interpolator);

    /**
     * Both backends here keep every listener registered, so callbacks accumulate across calls.
     */
    abstract void addListener(ImplAnimatorListener listener);

    abstract void addUpdateListener(ImplUpdateListener updateListener);

    abstract void setIntValues(int from, int to);

    abstract int getAnimatedValue();

    abstract void setFloatValues(float from, float to);

    abstract void setDuration(long duration);

    abstract void cancel();

    /**
     * Progress as of the latest frame, after the interpolator is applied.
     */
    abstract float getAnimatedFraction();

    abstract long getDuration();

    /**
     * An animation listener that receives start, end and cancel notifications from the wrapped
     * animator.
     */
    interface ImplAnimatorListener {
      void onStart();

      void onEnd();

      void onCancel();
    }

    /**
     * Internal listener that we attach to the wrapped animator instance.
     */
    interface ImplUpdateListener {
      void onUpdate();
    }
  }
}
