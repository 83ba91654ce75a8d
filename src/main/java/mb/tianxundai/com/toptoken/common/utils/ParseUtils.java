/*
 * Each parser trims the text and catches RuntimeException, which covers both NullPointerException
 * from null and NumberFormatException from bad text.
 */
package mb.tianxundai.com.toptoken.common.utils;

/**
 * Number parsing where null, blank or bad text gives 0.
 */
public class ParseUtils {

    public static double parseDouble(String text) {
        try {
            // " 12.5 " gives 12.5; "abc" gives 0.
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static int parseInt(String text) {
        try {
            // Decimal text fails here, so "1.5" gives 0, and so does a value outside the int
            // range.
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
