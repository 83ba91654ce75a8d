package mb.tianxundai.com.toptoken.common.utils;

public class DiffUiDataCallback {

    /**
     * A list item that can tell whether another item is the same thing, and whether it shows the
     * same content.
     */
    public interface UiDiffable<T> {
        boolean isSame(T other);

        boolean isUiContentSame(T other);
    }
}
