/*
 * Array helpers: membership tests with exact or case-blind string matching, and turning a List
 * into a typed array.
 */
package mb.tianxundai.com.toptoken.common.utils;

import java.lang.reflect.Array;
import java.util.List;

public class ArrayUtils {

    public static boolean contains(String[] array, String value) {
        for (String item : array) {
            // Calls equals on each array item, so a null item throws NullPointerException, while a
            // null value simply matches nothing.
            if (item.equals(value)) return true;
        }
        return false;
    }

    /**
     * As contains, ignoring case (coin symbols come in either case).
     */
    public static boolean contains2(String[] array, String value) {
        for (String item : array) {
            if (item.equalsIgnoreCase(value)) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] toArray(List<?> list, Class<T> type) {
        // Builds an array of exactly list.size() elements of the given type; a list of three
        // strings with String.class gives a String[3] filled in list order.
        return list.toArray((T[]) Array.newInstance(type, list.size()));
    }
}
