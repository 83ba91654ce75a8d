/*
 * Light title bar theme: opaque white background, pale gray divider, the bar_icon_back_black back
 * icon and bar_selector_selectable_white on both sides, with the back button shown and status bar
 * mode 1, as in the dark theme.
 */
package mb.tianxundai.com.toptoken.common.widget.titlebar.theme;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import mb.tianxundai.com.toptoken.R;

/**
 * Title主题，白色背景的作主色调
 */
public class LightTitleBarStyle extends BaseTitleBarStyle {
    public LightTitleBarStyle(Context context) {
        super(context);
    }

    @Override
    public Drawable getBackgroundDrawable() {
        return new ColorDrawable(0xffffffff);
    }

    @Override
    public Drawable getBackIcon() {
        return getDrawable2(R.mipmap.bar_icon_back_black);
    }

    /**
     * All three text colors are opaque grays, from the darkest for body text (0x22) through the
     * title (0x66) to the lightest for hints (0xa4).
     */
    @Override
    public int getTitleColor() {
        return 0xff666666;
    }

    @Override
    public int getTextColor() {
        return 0xff222222;
    }

    @Override
    public int getHintColor() {
        return 0xffa4a4a4;
    }

    @Override
    public boolean isBackVisible() {
        return true;
    }

    @Override
    public Drawable getDividerDrawable() {
        return new ColorDrawable(0xffececec);
    }

    @Override
    public int getStatusBarMode() {
        return 1;
    }

    @Override
    public Drawable getLeftSelector() {
        return getDrawable2(R.drawable.bar_selector_selectable_white);
    }

    @Override
    public Drawable getRightSelector() {
        return getDrawable2(R.drawable.bar_selector_selectable_white);
    }
}
