// Stand-in for BasePopup 2.x (razerdp.basepopup, not served by Maven Central): only what this project calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

/**
 * A PopupWindow around the subclass's content view ({@link #onCreateContentView()}, built in the
 * constructor so subclasses can look up its views right after super()). It is shown over the calling
 * Activity at the popup gravity, with the subclass's show animation; dismissing plays the dismiss
 * animation first.
 */
public abstract class BasePopupWindow {
    private final Context context;
    private final View contentView;
    private final PopupWindow window;
    private int gravity = Gravity.CENTER;

    public BasePopupWindow(Context context) {
        this.context = context;
        contentView = onCreateContentView();
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
    }

    public abstract View onCreateContentView();

    protected abstract Animation onCreateShowAnimation();

    protected abstract Animation onCreateDismissAnimation();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void setPopupGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Whether a tap outside the content dismisses the popup (default true). */
    public void setAllowDismissWhenTouchOutside(boolean allow) {
        window.setOutsideTouchable(allow);
        window.setFocusable(allow);
    }

    /** Slides by fractions of the view's own height, e.g. (1, 0) in from below. */
    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int durationMs) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(durationMs);
        return a;
    }

    public void showPopupWindow() {
        if (window.isShowing()) {
            return;
        }
        window.showAtLocation(((Activity) context).getWindow().getDecorView(), gravity, 0, 0);
        Animation show = onCreateShowAnimation();
        if (show != null) {
            contentView.startAnimation(show);
        }
    }

    public void dismiss() {
        if (!window.isShowing()) {
            return;
        }
        Animation out = onCreateDismissAnimation();
        if (out == null) {
            window.dismiss();
            return;
        }
        contentView.startAnimation(out);
        contentView.postDelayed(() -> {
            if (window.isShowing()) {
                window.dismiss();
            }
        }, out.getDuration());
    }
}
