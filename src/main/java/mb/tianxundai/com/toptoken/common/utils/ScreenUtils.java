/*
 * Gives the screen width in pixels from the system display metrics, with no Context needed.
 */
package mb.tianxundai.com.toptoken.common.utils;

import android.content.res.Resources;

public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
