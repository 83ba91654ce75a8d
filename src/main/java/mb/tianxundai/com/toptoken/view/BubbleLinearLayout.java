/*
 * Gives this LinearLayout a bubble-shaped background sized to the area inside its padding. Each
 * time the view gets a non-zero size, onSizeChanged calls updateBubble, which has layoutBubble
 * rebuild the bubbleDrawable field and then installs that field as the background. The arrow side,
 * arrow size, corner value, arrow offset and colour are all fixed in layoutBubble.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import mb.tianxundai.com.toptoken.uitl.CommonUtils;

/**
 * @项目名称：TopToken
 * @类名称：BubbleLinearLayout
 * @类描述：带气泡背景的LinearLayout
 */
public class BubbleLinearLayout extends LinearLayout {
    private BubbleDrawable bubbleDrawable;
    /**
     * Defaults to TOP, and nothing in this class changes it, so every bubble built here has its
     * arrow on that side.
     */
    private BubbleDrawable.ArrowLocation arrowLocation = BubbleDrawable.ArrowLocation.TOP;
    /**
     * Kept for the CommonUtils.dp2px conversions in layoutBubble.
     */
    private Context context;

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are skipped, so no bubble is built for an empty rectangle.
        if (w > 0 && h > 0) {
            updateBubble(w, h);
        }
    }

    /**
     * Takes left, right, top, bottom, which is not RectF's order. If the padding leaves a negative
     * width or height it returns early without touching bubbleDrawable, so the previous drawable
     * stays in place, or null if none was built yet.
     */
    private void layoutBubble(int initLeft, int initRight, int initTop, int initBottom) {
        if (initRight < initLeft) {
            return;
        }
        if (initBottom < initTop) {
            return;
        }
        RectF mBubbleRect = new RectF(initLeft, initTop, initRight, initBottom);
        bubbleDrawable = new BubbleDrawable.Builder()
                .rect(mBubbleRect)
                .arrowLocation(arrowLocation)
                .bubbleType(BubbleDrawable.BubbleType.COLOR)
                .arrowWidth(CommonUtils.dp2px(context, 4.0F))
                .arrowHeight(CommonUtils.dp2px(context, 7.0F))
                .angle((float) CommonUtils.dp2px(context, 13.0F))
                .arrowPosition(CommonUtils.dp2px(context, 130.0F))
                .bubbleColor(0xFF4C4C4B)
                .arrowCenter(false)
                .build();
    }

    private void updateBubble(int w, int h) {
        // Example: with w=300 and 10 px padding on every side, the rect spans left 10 to right
        // 290.
        layoutBubble(getPaddingLeft(), w - getPaddingRight(), getPaddingTop(), h - getPaddingBottom());
        // Sets whatever layoutBubble left in the field; passing null clears the background.
        setBackgroundDrawable(bubbleDrawable);
    }
}
