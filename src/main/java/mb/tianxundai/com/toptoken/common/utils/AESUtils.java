/*
 * Symmetric encryption and decryption of text, plus an MD5 shortcut. Both directions go through
 * one Cipher transformation, catch every failure, log it through Logger and return null. The
 * String overloads of decrypt chain to the byte-array form: Base64 text is decoded first, then the
 * key is turned into UTF-8 bytes.
 */
package mb.tianxundai.com.toptoken.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with the key's UTF-8 bytes (16, 24 or 32 of them); cipher text travels as
 * Base64 text.
 */
public class AESUtils {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 output on one line with no line breaks.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            // Failures, such as a key of the wrong length, are logged and turned into null instead
            // of being thrown.
            Logger.error(e);
            return null;
        }
    }

    /**
     * The plain text, or null when the key does not fit the data.
     */
    public static String decrypt(byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }

    public static String decrypt(byte[] data, String key) {
        return decrypt(data, key.getBytes(StandardCharsets.UTF_8));
    }

    public static String decryptString(String base64, String key) {
        return decrypt(decode(base64), key);
    }

    /**
     * Same as decryptString: decode, then decrypt with the key's UTF-8 bytes.
     */
    public static String decrypt(String base64, String key) {
        return decryptString(base64, key);
    }

    public static byte[] decode(String base64) {
        // DEFAULT accepts input with line breaks. Malformed Base64 throws IllegalArgumentException
        // from here, outside the catch in decrypt.
        return Base64.decode(base64, Base64.DEFAULT);
    }

    public static String md5(byte[] data) {
        return Md5Utils.md5(data);
    }
}
