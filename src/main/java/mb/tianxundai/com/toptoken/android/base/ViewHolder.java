/*
 * Stores the holder in the view's tag, so getTag() returns it when the view is reused.
 */
package mb.tianxundai.com.toptoken.android.base;

import android.view.View;

/**
 * ViewHolder基类，构造时把自身设为View的tag
 */
public abstract class ViewHolder {

    public ViewHolder(View view) {
        view.setTag(this);
    }

}
