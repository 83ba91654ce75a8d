package mb.tianxundai.com.toptoken.common.utils;

import android.content.res.Resources;

/**
 * dp to px with the system display metrics, for callers without a Context.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
