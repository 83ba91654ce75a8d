// Stand-in for XPopup 1.x (com.lxj:xpopup, not served by Maven Central): only what this project calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

/** A popup that drops down below the Builder's atView, shifted by offsetY; an outside tap dismisses it. */
public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    public AttachPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttachPopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Background of the popup window; null means transparent. */
    protected Drawable getPopupBackground() {
        return null;
    }

    @Override
    PopupWindow createWindow() {
        PopupWindow w = new PopupWindow(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        w.setOutsideTouchable(true);
        Drawable bg = getPopupBackground();
        w.setBackgroundDrawable(bg != null ? bg : new ColorDrawable(Color.TRANSPARENT));
        return w;
    }

    @Override
    void showWindow(PopupWindow w, View decor) {
        if (atView != null) {
            w.showAsDropDown(atView, 0, offsetY);
        } else {
            super.showWindow(w, decor);
        }
    }
}
