/*
 * Dark title bar theme: opaque black background, white divider, the bar_icon_back_white back icon
 * and bar_selector_selectable_black on both sides, with the back button shown and status bar mode
 * 1.
 */
package mb.tianxundai.com.toptoken.common.widget.titlebar.theme;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import mb.tianxundai.com.toptoken.R;

/**
 * Title主题，黑色背景的作主色调
 */
public class DarkTitleBarStyle extends BaseTitleBarStyle {
    public DarkTitleBarStyle(Context context) {
        super(context);
    }

    @Override
    public Drawable getBackgroundDrawable() {
        // A new ColorDrawable is created on every call, so callers never share one instance.
        return new ColorDrawable(0xff000000);
    }

    @Override
    public Drawable getBackIcon() {
        return getDrawable2(R.mipmap.bar_icon_back_white);
    }

    @Override
    public int getTitleColor() {
        // ARGB with alpha 0xcc, so title and hint are white at about 80% opacity; the 0xee text
        // color is slightly more opaque.
        return 0xccffffff;
    }

    @Override
    public int getTextColor() {
        return 0xeeffffff;
    }

    @Override
    public int getHintColor() {
        return 0xccffffff;
    }

    @Override
    public boolean isBackVisible() {
        return true;
    }

    @Override
    public Drawable getDividerDrawable() {
        return new ColorDrawable(0xffffffff);
    }

    @Override
    public int getStatusBarMode() {
        return 1;
    }

    @Override
    public Drawable getLeftSelector() {
        return getDrawable2(R.drawable.bar_selector_selectable_black);
    }

    @Override
    public Drawable getRightSelector() {
        return getDrawable2(R.drawable.bar_selector_selectable_black);
    }

}
