/*
 * A page transformer that shrinks each ViewPager page horizontally in proportion to how far its
 * center is from the pager's visible center.
 */
package mb.tianxundai.com.toptoken.view;

import android.support.v4.view.ViewPager;
import android.view.View;

//实现PageTransformer接口
public class ScaleTransformer implements ViewPager.PageTransformer{
    private ViewPager viewPager;

    @Override public void transformPage(View page, float position) {
        // The parent pager is looked up on the first call and cached.
        if (viewPager == null) {
            viewPager = (ViewPager) page.getParent();
        }
        // Offset is the gap between the pager's visible center (scroll plus half its width) and
        // the page's center; scale drops by 0.1 per full pager width, so a page one width away
        // gets 0.9 and a centered page gets 1.0.
        int offset =viewPager.getScrollX() - page.getLeft()
                - page.getMeasuredWidth()/2 + viewPager.getMeasuredWidth()/2;
        float scale = 1 - Math.abs((0.1f*offset) /viewPager.getMeasuredWidth()) ;
        // An offset of ten widths or more would give zero or less, so such pages keep their
        // previous scale.
        if (scale>0){
            page.setScaleX(scale);
        }
    }
}
