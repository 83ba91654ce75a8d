/*
 * Title bar theme with no visible background: background and divider are fully transparent, all
 * text is opaque white, the back icon is bar_icon_back_white and both sides use
 * bar_selector_selectable_transparent.
 */
package mb.tianxundai.com.toptoken.common.widget.titlebar.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import mb.tianxundai.com.toptoken.R;

/**
 * Title主题，透明的主色调
 */
public class TransparentTitleBarStyle extends BaseTitleBarStyle {
    public TransparentTitleBarStyle(Context context) {
        super(context);
    }

    @Override
    public Drawable getBackgroundDrawable() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Override
    public Drawable getBackIcon() {
        return getDrawable2(R.mipmap.bar_icon_back_white);
    }

    @Override
    public int getTitleColor() {
        return 0xffffffff;
    }

    @Override
    public int getTextColor() {
        return 0xffffffff;
    }

    @Override
    public int getHintColor() {
        return 0xffffffff;
    }

    @Override
    public boolean isBackVisible() {
        // Unlike the dark and light themes, the back button is reported hidden even though
        // getBackIcon still supplies an icon.
        return false;
    }

    @Override
    public Drawable getDividerDrawable() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Override
    public int getStatusBarMode() {
        // Status bar mode is 0 here, where the dark and light themes return 1.
        return 0;
    }

    @Override
    public Drawable getLeftSelector() {
        return getDrawable2(R.drawable.bar_selector_selectable_transparent);
    }

    @Override
    public Drawable getRightSelector() {
        return getDrawable2(R.drawable.bar_selector_selectable_transparent);
    }
}
