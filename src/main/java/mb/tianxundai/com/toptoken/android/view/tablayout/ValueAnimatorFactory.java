/*
 * Builds ValueAnimatorCompat wrappers, choosing the platform ValueAnimator backend on API 12 and
 * up and the Handler-driven backend on older versions.
 */
package mb.tianxundai.com.toptoken.android.view.tablayout;

import android.os.Build;

class ValueAnimatorFactory {
  final static ValueAnimatorCompat.Creator factory = new ValueAnimatorCompat.Creator() {
    @Override
    public ValueAnimatorCompat createAnimator() {
      return new ValueAnimatorCompat(
          Build.VERSION.SDK_INT >= 12
              ? new ValueAnimatorImpl()
              : new HandlerAnimatorImpl());
    }
  };

  static ValueAnimatorCompat create() {
    return factory.createAnimator();
  }
}
