/*
 * Draws a rounded panel in backgroundColor whose two bottom corners have quarter-circle notches of
 * radius arcRadius, and lets LinearLayout draw its children over it. The constructors read four
 * attributes and build the paints once. onDraw rebuilds the shape on every pass from the current
 * size, in an offscreen layer. In that layer the notch wedges are drawn first, and the rounded
 * rectangle is then drawn in XOR mode so that the overlapping areas cancel.
 */
package mb.tianxundai.com.toptoken.android.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import mb.tianxundai.com.toptoken.R;

public class CeneterCoinDetailTopLinearLayout extends LinearLayout {
    private RectF contentRect;
    private RectF bottomLeftArcRect;
    private RectF bottomRightArcRect;
    private Paint maskPaint;
    private Paint fillPaint;
    private PorterDuffXfermode xferMode;
    private int viewWidth;
    private int viewHeight;

    private int arcRadius;
    private int cornerRadius;
    private int backgroundColor;
    private int fillColor;

    public CeneterCoinDetailTopLinearLayout(Context context) {
        this(context, null);
    }

    public CeneterCoinDetailTopLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CeneterCoinDetailTopLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    @TargetApi(21)
    public CeneterCoinDetailTopLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        loadAttributes(context, attrs);

        // ViewGroups skip onDraw by default, so without this the shape would never be drawn.
        setWillNotDraw(false);

        maskPaint = new Paint();
        maskPaint.setColor(backgroundColor);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        xferMode = new PorterDuffXfermode(PorterDuff.Mode.XOR);

        contentRect = new RectF();
        bottomLeftArcRect = new RectF();
        bottomRightArcRect = new RectF();
    }

    @SuppressLint("ResourceType")
    private void loadAttributes(Context context, AttributeSet attrs) {
        // Reads the same styleable set as CeneterCoinDetailLinearLayout, so both views take the
        // same four attributes and defaults: 13dp notch radius, 2dp corner radius, white panel and
        // #f1f1f1 wedges.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CeneterCoinDetailLinearLayout);


        arcRadius = typedArray.getDimensionPixelOffset(3, dp2px
                (context, 13));
        cornerRadius = typedArray.getDimensionPixelOffset(1,
                dp2px(context, 2));
        backgroundColor = typedArray.getColor(0,Color
                .parseColor("#ffffff"));
        fillColor = typedArray.getColor(2,Color.parseColor
                ("#f1f1f1"));

        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        viewWidth = getWidth();
        viewHeight = getHeight();

        // The new layer starts transparent, so the XOR below combines only the wedges and the
        // rectangle, not what lies beneath the view.
        int saveCount =  canvas.saveLayer(0, 0, viewWidth, viewHeight, maskPaint, Canvas.ALL_SAVE_FLAG);

        // A square centred on the bottom-left corner. Angles run clockwise from the positive x
        // axis, so -90 to 0 degrees is the quarter lying inside the view.
        bottomLeftArcRect.set(-arcRadius, viewHeight-arcRadius, arcRadius, viewHeight+arcRadius);
        canvas.drawArc(bottomLeftArcRect, -90, 90, true, fillPaint);

        // Centred on the bottom-right corner; -180 to -90 degrees is again the inner quarter.
        bottomRightArcRect.set(viewWidth-arcRadius, viewHeight-arcRadius, viewWidth+arcRadius, viewHeight+arcRadius);
        canvas.drawArc(bottomRightArcRect, -180, 90, true, fillPaint);

        // Where the opaque rectangle meets an opaque wedge, XOR leaves transparent pixels, which
        // form the notches; elsewhere the rectangle shows in backgroundColor.
        maskPaint.setXfermode(xferMode);
        contentRect.set(0, 0, viewWidth, viewHeight);
        canvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, maskPaint);
        // Reset so maskPaint blends normally the next time it is passed to saveLayer.
        maskPaint.setXfermode(null);

        canvas.restoreToCount(saveCount);

        super.onDraw(canvas);
    }

    private int dp2px(Context context, float dp){
        // Rounds to the nearest pixel: 13dp at density 3 is 39 + 0.5 = 39.5, giving 39 px.
        return (int) (dp* context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
