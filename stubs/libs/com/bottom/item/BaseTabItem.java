// Stand-in for PagerBottomTabStrip's BaseTabItem (local com.bottom copy, not served by Maven Central): only what this project calls.
package com.bottom.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** One bottom tab; the navigation checks exactly one item at a time. */
public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setChecked(boolean checked);

    public abstract void setMessageNumber(int number);

    public abstract void setHasMessage(boolean hasMessage);

    public abstract String getTitle();
}
