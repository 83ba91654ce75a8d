/*
 * MD5 digests as hex text, from bytes or from a string's UTF-8 bytes. There is also a form that
 * trims the result to 16 digits and can change its case.
 */
package mb.tianxundai.com.toptoken.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class Md5Utils {

    /**
     * The MD5 digest as 32 lower-case hex digits.
     */
    public static String md5(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff reads each byte as 0 to 255, so a byte of -1 becomes "ff" and not a
                // sign-extended value. Locale.ROOT keeps the digits ASCII.
                hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this is not expected in practice.
            throw new IllegalStateException(e);
        }
    }

    public static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The 16-digit form is the middle of the 32 (digits 8 to 23).
     */
    public static String md5(String text, boolean upperCase, int length) {
        String md5 = md5(text);
        // Any length other than 16 keeps all 32 digits.
        if (length == 16) {
            md5 = md5.substring(8, 24);
        }
        // Upper case is applied after trimming, so md5(text, true, 16) gives 16 upper-case digits.
        return upperCase ? md5.toUpperCase(Locale.ROOT) : md5;
    }
}
