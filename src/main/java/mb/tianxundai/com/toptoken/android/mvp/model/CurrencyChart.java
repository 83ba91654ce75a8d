/*
 * Empty class with no fields or methods, so it holds no data.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

public class CurrencyChart {
}
