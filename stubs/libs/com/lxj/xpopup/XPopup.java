// Stand-in for XPopup 1.x (com.lxj:xpopup, not served by Maven Central): only what this project calls.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

/** Entry point for showing the project's popup views. */
public class XPopup {
    private XPopup() {
    }

    /** Collects display options and hands them to a popup view. */
    public static class Builder {
        private final Context context;
        private View atView;
        private int offsetY;
        private boolean hasShadowBg = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** The view an attached popup drops down from. */
        public Builder atView(View view) {
            atView = view;
            return this;
        }

        /** Vertical shift in pixels from the popup's usual place (negative moves it up). */
        public Builder offsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        /** Whether the screen behind a centre or bottom popup is dimmed (default true). */
        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        /** Applies the options to the popup and returns it, ready for {@link BasePopupView#show()}. */
        public BasePopupView asCustom(BasePopupView popup) {
            popup.setPopupOptions(atView, offsetY, hasShadowBg);
            return popup;
        }
    }
}
