/*
 * A ViewPager meant to sit inside another scrolling parent. On touch down it asks the parent not
 * to intercept. During a move it lets the parent take over only when the current page is the first
 * or the last one, so the outer container can scroll at the edges.
 */
package mb.tianxundai.com.toptoken.uitl;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

/**
 * Name       ChildViewPager
 * Description Viewpager嵌套viewpager滑动到边界是左右滑动失效加入事件分发
 */
public class ChildViewPager extends ViewPager {
    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context,AttributeSet attrs) {
        super(context,attrs);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch(ev.getAction()) {
            // Only the raw action is checked. Multi-touch actions that carry a pointer index fall
            // through and are simply dispatched.
            case MotionEvent.ACTION_DOWN: {
                // disallow parent to intercept touch events
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            }
            case MotionEvent.ACTION_MOVE:{
                int curPosition = getCurrentItem();
                // An adapter must be set before any move event arrives. With a single page, 0 is
                // both the first and the last position, so the parent may always intercept.
                int count = getAdapter().getCount();
                Log.i("ChildViewPager", "curPosition:=" + curPosition);
                if (curPosition==count-1||curPosition==0){
                    // at the first or last page the parent may take over the swipe
                    getParent().requestDisallowInterceptTouchEvent(false);
                }else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
