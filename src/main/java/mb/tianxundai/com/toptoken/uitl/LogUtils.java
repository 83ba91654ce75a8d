/*
 * Logging helpers that write at info level. logPost is switched by the static enabled flag.
 * logLong splits long text into several entries so that nothing is cut off.
 */
package mb.tianxundai.com.toptoken.uitl;

import android.util.Log;

/**
 * Name       LogUtils
 */
public class LogUtils {

    /**
     * This flag gates only logPost. logLong logs whether or not it is set.
     */
    public static boolean enabled = true;//日志输出

    public static void logPost(String requestString) {
        if (enabled) {
            Log.i("post",requestString);
        }
    }

    //循环打印，防止数据过长打印不全
    public static void logLong(String TAG, String longString){
        // The chunk size shrinks as the tag gets longer. With the tag "post" it is 1997 chars, so
        // a 5000-char string is logged as 1997, 1997 and 1006.
        int maxLogSize = 2001 - TAG.length();
        while(longString.length() > maxLogSize) {
            Log.i(TAG, longString.substring(0, maxLogSize));
            longString = longString.substring(maxLogSize);
        }
        Log.i(TAG, longString);
    }

}
