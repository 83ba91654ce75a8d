/*
 * An EditText that moves the cursor to the end of the text whenever it is placed anywhere else, so
 * typed text is always appended.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText修改光标位置，总能保持在最后位置
 *
 */
public class MyEditText extends EditText {

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context) {
        super(context);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        //调用此方法，不能直接使用，调用setSelection方法
        if(selStart==selEnd) {
            CharSequence text = getText();
            setSelection(text.length());
        }
    }
}
