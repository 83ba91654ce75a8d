/*
 * A popup attached to another view that shows three rows from popup_find_item and forwards taps on
 * them to one OnPopupActionListener. The caller registers the listener with
 * setOnItemClickListener. onCreate wires each row's click to the matching callback, and the
 * listener field is read only when a row is tapped, so it can be set any time before the first
 * tap. The popup's own background is transparent, so the look comes from the layout.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.AttachPopupView;

import mb.tianxundai.com.toptoken.R;

/**
 * @项目名称：TopToken
 * @类名称：CustomAttachPopup
 * @类描述：相对于某个View显示的加号按钮popup
 */
public class CustomAttachPopup extends AttachPopupView {
    private OnPopupActionListener listener = null;
    private Context context;

    /**
     * One callback per row; each row tap calls exactly one of these methods.
     */
    public interface OnPopupActionListener{
        void onScanClick();
        void onBrowserClick();
        void onPasswordRedClick();
    }

    public CustomAttachPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public CustomAttachPopup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAttachPopup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // The layout must contain views with these ids that are LinearLayouts, or the cast fails
        // here.
        LinearLayout ll_scan = findViewById(R.id.rl_scan);
        ll_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onScanClick();
            }
        });

        LinearLayout ll_browser = findViewById(R.id.rl_browser);
        ll_browser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onBrowserClick();
            }
        });

        LinearLayout ll_password_red = findViewById(R.id.rl_password_red);
        ll_password_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPasswordRedClick();
            }
        });
    }

    @Override
    protected Drawable getPopupBackground() {
        // A transparent background leaves the popup's appearance entirely to the inflated layout.
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Override
    protected int getImplLayoutId() {
        // The library inflates this layout as the popup's content before onCreate runs its
        // findViewById lookups.
        return R.layout.popup_find_item;
    }

    public void setOnItemClickListener(OnPopupActionListener listener) {
        this.listener = listener;
    }
}
