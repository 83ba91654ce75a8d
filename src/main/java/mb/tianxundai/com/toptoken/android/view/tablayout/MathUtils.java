/*
 * Bounds a float to the range from min to max inclusive.
 */
package mb.tianxundai.com.toptoken.android.view.tablayout;

class MathUtils {
  static float clamp(float value, float min, float max) {
    if (value < min) {
      return min;
    } else {
      return value > max ? max : value;
    }
  }
}
