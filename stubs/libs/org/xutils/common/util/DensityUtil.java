// Stand-in for xUtils3 (not served by Maven Central): only what this project calls.
package org.xutils.common.util;

import android.content.res.Resources;

import org.xutils.x;

public final class DensityUtil {

    private DensityUtil() {
    }

    /** Screen width in pixels, from the app given to x.Ext.init (or the system when not set). */
    public static int getScreenWidth() {
        Resources res = x.app() != null ? x.app().getResources() : Resources.getSystem();
        return res.getDisplayMetrics().widthPixels;
    }
}
