/*
 * Holds shared easing curves built once in the static block, plus an integer linear blend that
 * HandlerAnimatorImpl uses to turn a fraction into an animated value.
 */
package mb.tianxundai.com.toptoken.android.view.tablayout;

import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Commonly used interpolators.
 *
 */
class Interpolators {
  static final Interpolator
      fastOutSlowInInterpolator;
  static final Interpolator
      fastOutLinearInInterpolator;
  static final Interpolator
      linearOutSlowInInterpolator;
  static final Interpolator
      decelerateInterpolator;

  static {
    fastOutSlowInInterpolator =new FastOutSlowInInterpolator();
    fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
    linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
    decelerateInterpolator = new DecelerateInterpolator();
  }

  /**
   * Rounds the scaled span, e.g. lerp(10, 20, 0.25f) = 10 + round(2.5) = 13; fractions outside
   * 0..1 extrapolate past either end.
   */
  static int lerp(int startValue, int endValue, float fraction) {
    return startValue + Math.round(fraction * (endValue - startValue));
  }
}
