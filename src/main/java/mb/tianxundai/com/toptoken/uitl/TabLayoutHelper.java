package mb.tianxundai.com.toptoken.uitl;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class TabLayoutHelper {

    /**
     * Gives each tab of the layout left and right margins in dp, so the indicator under it is
     * narrower than the tab's share of the width.
     */
    public static void setTabMargins(TabLayout tabLayout, int leftDp, int rightDp) {
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        int left = DensityUtil.dp2px(tabLayout.getContext(), leftDp);
        int right = DensityUtil.dp2px(tabLayout.getContext(), rightDp);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
        }
        tabLayout.invalidate();
    }
}
