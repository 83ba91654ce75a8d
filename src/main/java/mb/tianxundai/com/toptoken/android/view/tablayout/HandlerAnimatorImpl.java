/*
 * Drives a value animation from a main-thread Handler by reposting one Runnable every 10 ms until
 * the elapsed time reaches the duration. start sets a default interpolator and resets the state.
 * beginAnimation records the start time, fires an initial update and start, and schedules the
 * first frame. Each onFrame recomputes the fraction from uptime and notifies update listeners;
 * once time is up it clears running and notifies end. cancel stops the reposting and reports
 * cancel, then end. getAnimatedValue blends the stored int pair by the latest fraction.
 */
package mb.tianxundai.com.toptoken.android.view.tablayout;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;

class HandlerAnimatorImpl extends ValueAnimatorCompat.Impl {
  /**
   * Shared by every instance and bound to the main looper, so scheduled frames run on the UI
   * thread whichever thread called start.
   */
  private static final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Reset to 0 by start and recomputed by each onFrame; once an interpolator is applied it no
   * longer tracks elapsed time linearly.
   */
  private float fraction;
  private long startTime;
  /**
   * Milliseconds; 200 applies when setDuration is never called.
   */
  private long duration = 200;

  private boolean running;

  private Interpolator interpolator;

  private ArrayList<ValueAnimatorCompat.Impl.ImplUpdateListener> updateListeners;
  private ArrayList<ValueAnimatorCompat.Impl.ImplAnimatorListener> listeners;

  private final int[] intValues = new int[2];
  private final float[] floatValues = new float[2];

  private final Runnable frameRunnable = new Runnable() {
    @Override
    public void run() {
      onFrame();
    }
  };

  @Override
  public void start() {
    // A second start while running is ignored, so the clock is not restarted.
    if (running) {
      return;
    }

    // The default easing is set only when none was given; a later setInterpolator(null) makes
    // onFrame fall back to the linear fraction.
    if (interpolator == null) {
      interpolator = new AccelerateDecelerateInterpolator();
    }

    running = true;
    fraction = 0f;

    beginAnimation();
  }

  final void beginAnimation() {
    startTime = SystemClock.uptimeMillis();
    notifyUpdate();
    notifyStart();
    // The first frame is scheduled 10 ms out; listeners have already seen fraction 0 through the
    // update above.
    handler.postDelayed(frameRunnable, 10);
  }

  @Override
  public boolean isRunning() {
    return running;
  }

  @Override
  public void setInterpolator(Interpolator interpolator) {
    this.interpolator = interpolator;
  }

  @Override
  public void addListener(ValueAnimatorCompat.Impl.ImplAnimatorListener listener) {
    if (listeners == null) {
      listeners = new ArrayList<>();
    }
    listeners.add(listener);
  }

  @Override
  public void addUpdateListener(ValueAnimatorCompat.Impl.ImplUpdateListener updateListener) {
    if (updateListeners == null) {
      updateListeners = new ArrayList<>();
    }
    updateListeners.add(updateListener);
  }

  @Override
  public void setIntValues(int from, int to) {
    intValues[0] = from;
    intValues[1] = to;
  }

  @Override
  public int getAnimatedValue() {
    return Interpolators.lerp(intValues[0], intValues[1], getAnimatedFraction());
  }

  @Override
  public void setFloatValues(float from, float to) {
    floatValues[0] = from;
    floatValues[1] = to;
  }

  @Override
  public void setDuration(long duration) {
    this.duration = duration;
  }

  @Override
  public void cancel() {
    running = false;
    // Drops any pending frame, so no update arrives after the cancel and end callbacks.
    handler.removeCallbacks(frameRunnable);
    notifyCancel();
    notifyEnd();
  }

  @Override
  public float getAnimatedFraction() {
    return fraction;
  }

  @Override
  public long getDuration() {
    return duration;
  }

  final void onFrame() {
    if (running) {
      // If we're currently running, calculate the current fraction
      float linearFraction = (float) (SystemClock.uptimeMillis() - startTime) / duration;
      linearFraction = MathUtils.clamp(linearFraction, 0f, 1f);

      // Now calculate the fraction using the interpolator (if set)
      fraction =  interpolator != null
          ? interpolator.getInterpolation(linearFraction)
          : linearFraction;

      // Notify our listeners that we've updated
      notifyUpdate();

      // End is reported right after the update that reaches the end time, and running is cleared
      // first so the check below stops reposting.
      if (SystemClock.uptimeMillis() >= startTime + duration) {
        // If we're past the end time, we're now finished...
        running = false;
        notifyEnd();
      }
    }
    if (running) {
      // If we're still running, post the runnable again for the next frame
      handler.postDelayed(frameRunnable, 10);
    }
  }

  private void notifyUpdate() {
    if (updateListeners != null) {
      // The size is read once, so a listener added during dispatch is not called in this pass.
      for (int i = 0, count = updateListeners.size(); i < count; i++) {
        updateListeners.get(i).onUpdate();
      }
    }
  }

  private void notifyStart() {
    if (listeners != null) {
      for (int i = 0, count = listeners.size(); i < count; i++) {
        listeners.get(i).onStart();
      }
    }
  }

  private void notifyCancel() {
    if (listeners != null) {
      for (int i = 0, count = listeners.size(); i < count; i++) {
        listeners.get(i).onCancel();
      }
    }
  }

  private void notifyEnd() {
    if (listeners != null) {
      for (int i = 0, count = listeners.size(); i < count; i++) {
        listeners.get(i).onEnd();
      }
    }
  }

}
