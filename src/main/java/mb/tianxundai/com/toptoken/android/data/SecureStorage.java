/*
 * Encrypts app data at rest and holds the API secrets. File objects become JSON, are AES-encrypted
 * with a key derived from the device's MAC address and Android ID, and are written through a
 * temporary file; reading reverses these steps. The secret key set is decrypted from a license
 * asset with a key derived from the MAC alone, then cached. It salts MD5 signatures and decrypts
 * API payloads.
 */
package mb.tianxundai.com.toptoken.android.data;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;

import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.mvp.vo.SecretKey;
import mb.tianxundai.com.toptoken.common.utils.AESUtils;
import mb.tianxundai.com.toptoken.common.utils.AppInfo;
import mb.tianxundai.com.toptoken.common.utils.DeviceUtils;
import mb.tianxundai.com.toptoken.common.utils.FileIOUtils;
import mb.tianxundai.com.toptoken.common.utils.GsonUtils;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.utils.Md5Utils;
import mb.tianxundai.com.toptoken.common.utils.StreamUtils;

/**
 * 安全本机存储：敏感信息与数据的加解密、API请求签名等。
 */
public class SecureStorage {

    /* ------------------------------以下是保存和读取本地文件对象数据的安全实现 */

    /**
     * 保存对象到文件
     */
    public static boolean saveEncrypted(Serializable data, File file) {
        if (data == null || file == null) return false;

        try {
            String json = GsonUtils.getGson().toJson(data);
            String fileKey = deriveFileKey();
            String encryptedJson = AESUtils.encrypt(json, fileKey);
            // Writing to a .tmp file first keeps the existing file intact if the write fails.
            File tmpFile = new File(file.getPath() + ".tmp");
            if (!FileIOUtils.writeFileFromString(tmpFile, encryptedJson)) {
                tmpFile.delete();
                return false;
            }
            // The old file is deleted before the rename because File.renameTo is not guaranteed to
            // replace an existing target.
            if (file.exists()) {
                file.delete();
            }
            return tmpFile.renameTo(file);
        } catch (Exception e) {
            Logger.error(e);
            return false;
        }
    }

    /**
     * 从加密文件读取对象
     */
    public static <T> T loadEncrypted(File file, Class<T> clazz) {
        if (file == null || !file.exists()) return null;

        try {
            String encryptedJson = FileIOUtils.readFileToString(file);
            // The key is derived again from the current device identifiers. A file written on
            // another device, or before those identifiers changed, fails to decrypt, and null is
            // returned.
            String fileKey = deriveFileKey();
            byte[] jsonBytes = AESUtils.decode(encryptedJson);
            String json = AESUtils.decrypt(jsonBytes, fileKey.getBytes("UTF-8"));
            return GsonUtils.getGson().fromJson(json, clazz);
        } catch (Exception e) {
            Logger.error(e);
        }

        return null;
    }


    /* -----------------------------------从这里开始是敏感信息保存与获取的安全实现 */

    public static SecretKey getSecretKey() {
        if (cachedKey != null) {
            return cachedKey;
        }
        // 解密成功后缓存，之后不再重复解密
        InputStream ins = null;
        try {
            //读取key文件数据
            ins = TopApp.getContext().getResources().getAssets().open(AppConfig.getLicenseFileName());
            String fileJson = StreamUtils.readStreamToString(ins);
            //解密数据
            String aesKey = deriveDeviceKey();
            String jsonData = AESUtils.decrypt(AESUtils.decode(fileJson), aesKey.getBytes("UTF-8"));
            cachedKey = GsonUtils.getGson().fromJson(jsonData, SecretKey.class);
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            StreamUtils.closeIO(ins);
        }

        // A failed load returns an empty SecretKey without caching it, so the next call tries the
        // asset again. clearSecretKey forces the same reload.
        return cachedKey == null ? new SecretKey() : cachedKey;
    }
    private static volatile SecretKey cachedKey;
    public static void clearSecretKey() {
        cachedKey = null;
    }


    /**
     * 使用Md5对待签名字符串进行加盐签名
     *
     * @param message 待签名的字符串
     * @return 加盐后的签名结果
     */
    public static String signWithSalt(String message) {
        SecretKey secretKey = getSecretKey();
        // The signature is the lowercase MD5 of the message followed by the salt; for example,
        // message "abc" with salt s is hashed as "abc"+s.
        String sign = Md5Utils.md5(message + secretKey.getMd5Salt()).toLowerCase();
        return sign;
    }

    /**
     * 使用AES对请求返回的加密字符串进行解密，并使用gson解析为对象
     *
     * @param base64Data 待解密的数据
     * @param clazz      解密后的数据封装类
     * @return 解密后的数据对象
     */
    public static <T> T decryptJson(String base64Data, Class<T> clazz) {
        SecretKey secretKey = getSecretKey();
        try {
            String data = AESUtils.decryptString(base64Data, secretKey.getApiKey());
            return GsonUtils.getGson().fromJson(data, clazz);
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    public static String deriveFileKey() {
        String mac = AppInfo.getMacAddress(AppInfo.getContext());

        // The colons are removed and the Android ID is placed before the MAC. For example,
        // androidId "1a2b" and MAC "aa:bb:cc:dd:ee:ff" give "1A2BAABBCCDDEEFF" before hashing.
        String imei = mac.replaceAll(":", "");
        String androidId = DeviceUtils.getAndroidId();
        String value = (androidId + imei).toUpperCase();
        String fileKey = Md5Utils.md5(value, true, 16);
        return fileKey;
    }

    public static String deriveDeviceKey() {
        String mac = AppInfo.getMacAddress(AppInfo.getContext());
        mac = mac.replaceAll(":", "");
        // Uses only the colon-stripped, uppercased MAC, so this key differs from deriveFileKey's
        // and does not change with the Android ID.
        String fileKey = Md5Utils.md5(mac.toUpperCase(), true, 16);
        return fileKey;
    }
}
