/*
 * A TextView whose setTypeface ignores the typeface passed in and applies NexaBold.otf from the
 * app's assets instead.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * @项目名称：TopToken
 * @类名称：CustomTextView
 * @类描述：自定义的字体
 */
public class CustomTextView  extends TextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void setTypeface(Typeface tf) {
        // A new Typeface is loaded from assets on every call.
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "NexaBold.otf"));
    }
}
