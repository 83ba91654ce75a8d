/*
 * Keeps the Context a title bar theme is built with and uses its resources to load drawables and
 * convert dp and sp to pixels; subclasses add colors and drawables and inherit zero top padding
 * and 14, 16 and 14 sp text sizes returned in pixels.
 */
package mb.tianxundai.com.toptoken.common.widget.titlebar.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * 基础titlebar主题实现，包含转换像素单位和SP的实现
 */
public abstract class BaseTitleBarStyle implements TitleBarStyle {
    private Context context;

    public BaseTitleBarStyle(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }

    protected Drawable getDrawable2(int id) {
        if (Build.VERSION.SDK_INT >= 21) {
            // API 21 and later resolve the drawable against the context's theme.
            return getContext().getResources().getDrawable(id, getContext().getTheme());
        } else {
            return getContext().getResources().getDrawable(id);
        }
    }

    /**
     * 转换dp到px
     */
    protected int dpToPx(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
        // 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 转换sp到px
     */
    protected int spToPx(float spValue) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    @Override
    public int getTopPadding() {
        return dpToPx(0f);
    }

    @Override
    public float getTitleTextSize() {
        return spToPx(14);
    }

    @Override
    public float getBigTextSize() {
        return spToPx(16);
    }

    @Override
    public float getSubTextSize() {
        return spToPx(14);
    }
}
