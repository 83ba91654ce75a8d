/*
 * Single-method interface that supplies one double value on demand.
 */
package mb.tianxundai.com.toptoken.callback;

public interface ValueProvider {
    double getValue();
}
