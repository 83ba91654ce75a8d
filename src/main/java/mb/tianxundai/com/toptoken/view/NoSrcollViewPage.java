/*
 * A ViewPager whose swipe paging stays off until setScanScroll(true) is called; page changes
 * through setCurrentItem work either way.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止滑动
 *
 */
public class NoSrcollViewPage extends ViewPager {
    /**
     * Defaults to false, so a new pager ignores swipes.
     */
    private boolean scanScrollEnabled = false;

    public NoSrcollViewPage(Context context) {
        super(context);
    }

    public NoSrcollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean is) {
        scanScrollEnabled = is;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scanScrollEnabled) {
            return super.onTouchEvent(event);
        }
        // Returning false leaves the event unconsumed, so the pager never starts a drag.
        return false;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (scanScrollEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        // Never intercepting lets child views keep receiving every touch while swiping is off.
        return false;
    }
}
