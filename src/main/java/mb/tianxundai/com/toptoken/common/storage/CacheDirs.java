/*
 * Picks the app cache directory, preferring external storage when it is mounted, and builds a
 * network cache folder inside it.
 */
package mb.tianxundai.com.toptoken.common.storage;

import android.os.Environment;

import java.io.File;

import mb.tianxundai.com.toptoken.common.AppHelper;

/**
 * 缓存目录
 */
@SuppressWarnings("unused")
public class CacheDirs {

    public static final boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static final File getCacheDirectory() {
        // Falls back to internal cache when external storage is not mounted.
        if (isSdCardMounted()) {
            return AppHelper.getContext().getExternalCacheDir();
        }

        return AppHelper.getContext().getCacheDir();
    }

    /**
     * 响应缓存保存地址
     *
     * @return network cache存储目录
     */
    public static final String getNetworkCachePath() {
        File file = new File(getCacheDirectory(), "network");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The trailing separator lets callers append file names directly.
        return file.getPath() + File.separator;
    }

}
