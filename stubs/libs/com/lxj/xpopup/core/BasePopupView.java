// Stand-in for XPopup 1.x (com.lxj:xpopup, not served by Maven Central): only what this project calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup that shows the subclass's layout ({@link #getImplLayoutId()}) in a PopupWindow. This base
 * covers the whole window: the content sits at {@link #getContentGravity()} over an optionally dimmed
 * background, and a tap beside the content dismisses it.
 */
public abstract class BasePopupView extends FrameLayout {
    private PopupWindow window;
    private boolean created;
    protected View atView;
    protected int offsetY;
    private boolean hasShadowBg = true;

    public BasePopupView(Context context) {
        this(context, null);
    }

    public BasePopupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called by XPopup.Builder.asCustom. */
    public void setPopupOptions(View atView, int offsetY, boolean hasShadowBg) {
        this.atView = atView;
        this.offsetY = offsetY;
        this.hasShadowBg = hasShadowBg;
    }

    protected abstract int getImplLayoutId();

    /** Runs once, after the layout is inflated, before the first showing. */
    protected void onCreate() {
    }

    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    public BasePopupView show() {
        if (!created) {
            inflate(getContext(), getImplLayoutId(), this);
            created = true;
            onCreate();
        }
        if (window == null) {
            window = createWindow();
        }
        if (!window.isShowing()) {
            showWindow(window, activity().getWindow().getDecorView());
        }
        return this;
    }

    /** Full-window popup; taps outside the content dismiss it. */
    PopupWindow createWindow() {
        if (getChildCount() > 0) {
            ((LayoutParams) getChildAt(0).getLayoutParams()).gravity = getContentGravity();
            getChildAt(0).setClickable(true);
        }
        setOnClickListener(v -> dismiss());
        setBackgroundColor(hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
        PopupWindow w = new PopupWindow(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return w;
    }

    void showWindow(PopupWindow w, View decor) {
        w.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
    }

    private Activity activity() {
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return (Activity) c;
    }

    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    public boolean isShow() {
        return window != null && window.isShowing();
    }
}
