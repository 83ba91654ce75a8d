/*
 * Stream helpers: a null-tolerant quiet close, and reading a whole stream into a UTF-8 string.
 */
package mb.tianxundai.com.toptoken.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class StreamUtils {

    public static void closeIO(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Reads the stream to its end as UTF-8 text.
     */
    public static String readStreamToString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 at end of stream; each chunk copies only the n bytes actually read.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        // Decoding runs once on all the bytes, so a multi-byte character split across two reads
        // still decodes correctly. The stream is left open for the caller.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
