/*
 * A TextView that the user can drag within its parent and that snaps to the nearer side edge when
 * released. onTouchEvent moves the view by the incremental finger offset, clamped to the parent
 * bounds. On release it animates the view to the left or right edge, unless the view was not
 * dragged and already rests at an edge. In that case the event goes to TextView so that a click
 * can fire. After a snap or an edge tap, a delayed Runnable fades the button to 0.3 alpha.
 */
package mb.tianxundai.com.toptoken.android.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import mb.tianxundai.com.toptoken.common.utils.Logger;

@SuppressLint("AppCompatCustomView")
public class DragFloatActionButton extends TextView {

    /**
     * Raw screen position of the last touch that moved the view; each move is measured from here,
     * not from the first touch.
     */
    private int downRawX;
    private int downRawY;
    private ViewGroup parentView;
    private int parentWidth;
    private int parentHeight;
    /**
     * Set once a move of at least 3 px shifts the view in the current gesture; it blocks click
     * handling on release.
     */
    private boolean dragging;

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    // 隐藏的Handler，执行时间应该大于动画执行时间
    Handler hideHandler = new Handler();
    // 用于设置按键透明度的Runnable
    Runnable fadeRunnable = new Runnable() {
        @Override
        public void run() {
            setAlpha(0.3f);
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Events are consumed unless the view rests undragged at an edge, in which case TextView
        // handles them.
        boolean flag = true;

        final int rawX = (int) ev.getRawX();
        final int rawY = (int) ev.getRawY();

        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //按下后透明度为0.9
                setAlpha(0.9f);
                // 使按钮看起来是被点击的状态
                setPressed(true);
                //重置拖动标志为false
                dragging = false;
                // Keeps a scrolling parent from taking over the gesture while the button is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                //记录按下时位置
                downRawX = rawX;
                downRawY = rawY;

                if (getParent() != null) {
                    parentView = (ViewGroup) getParent();
                    parentHeight = parentView.getHeight();
                    parentWidth = parentView.getWidth();
                }

                break;
            case MotionEvent.ACTION_MOVE:

                // A parent that is not yet laid out reports a size of 0, so dragging is refused.
                if (parentHeight <= 0.2 || parentWidth <= 0.2) {
                    dragging = false;
                    break;
                }
                setAlpha(0.9f);
                //X-Y轴的移动偏移量
                int dx = rawX - downRawX;
                int dy = rawY - downRawY;

                //当前的偏移量
                int distance = (int) Math.sqrt(dx * dx + dy * dy);

                Logger.logMessage("===== distance: " + distance);
                // 如果偏移量小于3，视为未拖动
                if (distance < 3) {
                    // Small moves are skipped without resetting the start point, so they add up.
                    // Finger positions 1, 2 and 4 px right of the start give distances 1, 2 and 4,
                    // and only the last one moves the view.
                    break;
                }
                //判断是否移动了
                dragging = true;
                float tempX = dx + getX();
                float tempY = dy + getY();
                // Clamped to the parent: with a 1080 px parent and a 150 px button, x stays within
                // 0 to 930.
                if (tempX < 0) {
                    tempX = 0;
                } else if (tempX > parentWidth - getWidth()) {
                    tempX = parentWidth - getWidth();
                }

                if (tempY < 0) {
                    tempY = 0;
                } else if (tempY + getHeight() > parentHeight) {
                    tempY = parentHeight - getHeight();
                }

                setX(tempX);
                setY(tempY);
                //记录移动后的位置
                downRawX = rawX;
                downRawY = rawY;
                Logger.logWithTag("aa", "isDrag=" + dragging + "getX=" + getX() + ";getY=" + getY() + ";parentWidth=" + parentWidth);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                // A drag, or a release away from an edge, ends in a snap; an undragged tap at an
                // edge only restarts the fade timer.
                if (!isStickyAtEdge()) {
                    setPressed(false);
                    // The raw screen x is compared with half the parent width, which is 540 for a
                    // 1080 px parent, to choose the side.
                    settleToEdge(rawX);
                } else {
                    scheduleFade();
                }


                break;
            default:
                break;

        }

        // Checked after the switch. On release the view has not moved yet, because the snap
        // animation has only just started.
        if (isStickyAtEdge()) {
            flag = super.onTouchEvent(ev);
        }

        return flag;

    }

    //未拖动且停靠在父布局左右边缘
    private boolean isStickyAtEdge() {
        // Exact float comparison; it holds after a snap because both animations end at exactly 0
        // or at parentWidth - getWidth().
        return !dragging && (getX() == 0 || getX() == parentWidth - getWidth());
    }

    // 使用动画将按键移动到边缘
    private void settleToEdge(int x) {
        // The right branch animates by the remaining offset with xBy, and the left branch animates
        // x to 0; both take 500 ms.
        if (x >= parentWidth / 2) {
            // 如果抬起位置在父布局右半边，那么按键就需要移动到最右侧
            animate().setInterpolator(new DecelerateInterpolator())
                    .setDuration(500)
                    .xBy((parentWidth - getWidth()) - getX())
                    .start();
            scheduleFade();      // 开始执行透明动画
        } else {
            // 如果抬起位置在父布局左半边，那么按键就需要移动到最左侧
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), 0f);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500);
            animator.start();
            scheduleFade();      // 开始执行透明动画
        }
    }

    // 安排即将执行的动画Runnable
    private void scheduleFade() {
        // Removing first leaves one pending fade, so the 2000 ms delay restarts from the latest
        // release.
        hideHandler.removeCallbacks(fadeRunnable);
        hideHandler.postDelayed(fadeRunnable, 2000);
    }
}
