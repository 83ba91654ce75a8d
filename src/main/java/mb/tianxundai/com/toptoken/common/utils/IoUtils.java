/*
 * Closes a Closeable quietly through StreamUtils.closeIO.
 */
package mb.tianxundai.com.toptoken.common.utils;

import java.io.Closeable;

public class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        StreamUtils.closeIO(closeable);
    }
}
