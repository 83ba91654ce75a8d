/*
 * Reads a whole file as UTF-8 text through StreamUtils, and writes a string to a file, creating
 * folders as needed.
 */
package mb.tianxundai.com.toptoken.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileIOUtils {

    public static String readFileToString(File file) throws IOException {
        // If reading fails, the exception reaches the caller.
        InputStream in = new FileInputStream(file);
        try {
            return StreamUtils.readStreamToString(in);
        } finally {
            // The stream is closed even when reading throws.
            StreamUtils.closeIO(in);
        }
    }

    /**
     * Writes the text as UTF-8, creating the parent folders; false when it could not be written.
     */
    public static boolean writeFileFromString(File file, String text) {
        File parent = file.getParentFile();
        // A file with no parent path skips folder creation.
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        OutputStream out = null;
        try {
            // Opening for output replaces any existing content.
            out = new FileOutputStream(file);
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            Logger.error(e);
            return false;
        } finally {
            // closeIO accepts the null left when the stream could not be opened.
            StreamUtils.closeIO(out);
        }
    }
}
