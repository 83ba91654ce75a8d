/*
 * A ListView that caps its measured height at maxHeight pixels when the parent offers at least
 * that much.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * @项目名称：TopToken
 * @类名称：CustomerListView
 * @类描述：自定义的listview
 */
public class CustomerListView extends ListView {
    /**
     * Used directly as a pixel size in makeMeasureSpec, with no dp conversion.
     */
    private float maxHeight = 500;

    public CustomerListView(Context context) {
        this(context, null);
    }

    public CustomerListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = heightMeasureSpec;

        int realHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Example: the parent offers 800 px, so the spec becomes AT_MOST 500. If it offers 300 px,
        // the original spec passes through unchanged. An EXACTLY spec of 800 is also turned into
        // AT_MOST 500.
        if (maxHeight <= realHeight && maxHeight > -1) {//maxHeight不超过可用高度时，以maxHeight为最大高度，否则使用提供的高度
            // intValue drops any fractional part of maxHeight.
            int maxHeightSpec = MeasureSpec.makeMeasureSpec(Float.valueOf(maxHeight).intValue(), MeasureSpec.AT_MOST);
            expandSpec = maxHeightSpec;
        }
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
