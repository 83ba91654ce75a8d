package mb.tianxundai.com.toptoken.android.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of the layouts that name this package. Tabs, their selection listener and the
 * indicator are those of the design library's TabLayout.
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
