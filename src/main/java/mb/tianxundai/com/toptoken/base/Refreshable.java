/*
 * Declares two no-argument operations, refresh and reset, that implementing classes must provide.
 */
package mb.tianxundai.com.toptoken.base;

public interface Refreshable {
    void refresh();

    void reset();
}
