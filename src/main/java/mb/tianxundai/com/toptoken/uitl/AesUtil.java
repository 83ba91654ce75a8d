/*
 * Encrypts and decrypts text with AES in ECB mode with PKCS5 padding, and carries the ciphertext
 * as uppercase hex. buildKey turns a caller's key string into a 32-character key. The string
 * methods convert text to UTF-8 bytes, run encryptBytes or decryptBytes, and convert the result
 * with bytesToHex or hexToBytes. The one-argument overloads use a fixed key string built into the
 * class. The byte methods print any exception and return null instead of throwing.
 */
package mb.tianxundai.com.toptoken.uitl;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

	/**
	 * Pads the key with '0' characters or cuts it to 32 characters, so "abc" becomes "abc"
	 * followed by 29 zeros; null is treated as empty before padding.
	 */
	private static SecretKeySpec buildKey(String key) {
		if (key == null)
			key = "";
		StringBuffer sb = new StringBuffer(32);
		sb.append(key);

		while (sb.length() < 32) {
			sb.append("0");
		}
		if (sb.length() > 32) {
			sb.setLength(32);
		}
		byte[] raw = null;
		try {
			raw = sb.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return new SecretKeySpec(raw, "AES");
	}

	public static String encrypt(String privateData) {
		return encrypt(privateData, "YOUR_AES_KEY");
	}

	public static byte[] encryptBytes(byte[] buf, String key) {
		try {
			Cipher enCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			enCipher.init(Cipher.ENCRYPT_MODE, buildKey(key));
			byte[] encryptedBytes = enCipher.doFinal(buf);
			return encryptedBytes;
		} catch (Exception nsae) {
			nsae.printStackTrace();
		}
		return null;
	}

	public static String encrypt(String privateData, String key) {
		byte[] encryptedBytes = null;
		try {
			encryptedBytes = privateData.getBytes("UTF-8");
		} catch (Exception nsae) {
			nsae.printStackTrace();
		}
		return bytesToHex(encryptBytes(encryptedBytes, key));
	}

	public static String decrypt(String encryptedData) {
		return decrypt(encryptedData, "YOUR_AES_KEY");
	}

	public static byte[] decryptBytes(byte[] buf, String key) {
		byte[] deDecryptedBytes = null;
		try {
			Cipher deCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			deCipher.init(Cipher.DECRYPT_MODE, buildKey(key));
			deDecryptedBytes = deCipher.doFinal(buf);
			return deDecryptedBytes;
		} catch (Exception nsae) {
			nsae.printStackTrace();
		}
		return null;
	}

	public static String decrypt(String encryptedData, String key) {
		byte[] encrypted = null;
		try {
			encrypted = hexToBytes(encryptedData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		byte[] buf = decryptBytes(encrypted, key);
		if (buf == null)
			return null;
		try {
			return new String(buf, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * Each signed byte is lifted into 0..255 by adding 256 and written as two hex digits, so -1
	 * gives "FF" and 10 gives "0A".
	 */
	public static String bytesToHex(byte[] b) {
		StringBuffer sb = new StringBuffer(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			int intTmp = b[i];

			while (intTmp < 0) {
				intTmp = intTmp + 256;
			}

			if (intTmp < 16) {
				sb.append("0");
			}
			sb.append(Integer.toHexString(intTmp));
		}
		return sb.toString().toUpperCase();
	}

	private static byte[] hexToBytes(String hexVal) {
		if (hexVal == null || hexVal.length() < 2) {
			return new byte[0];
		}
		hexVal = hexVal.toLowerCase();
		// An odd trailing character is dropped, so "0A1" yields the single byte 10; input shorter
		// than two characters yields an empty array.
		int byteArrayCount = hexVal.length() / 2;
		byte[] byteArray = new byte[byteArrayCount];
		for (int i = 0; i < byteArrayCount; i++) {
			byteArray[i] = (byte) (0xff & Integer.parseInt(
					hexVal.substring(2 * i, 2 * i + 2), 16));
		}

		return byteArray;
	}

}
