/*
 * Builds the bubble outline once, in the constructor, from the values the Builder collected, then
 * fills that fixed path with one paint on every draw. The path uses absolute coordinates from the
 * builder's rect and draw ignores the drawable's bounds, so setBounds neither moves nor scales it;
 * a different shape needs a new build. Alpha and colour filter change only the paint.
 */
package mb.tianxundai.com.toptoken.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A speech bubble: a rounded rectangle filling {@link Builder#rect} below a small triangular arrow
 * on its top edge. The arrow starts arrowPosition from the left edge, or sits in the middle when
 * arrowCenter is set.
 */
public class BubbleDrawable extends Drawable {

    /** Only the top arrow is used, so it is the only one drawn. */
    public enum ArrowLocation {TOP}

    /** A plain colour fill. */
    public enum BubbleType {COLOR}

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private BubbleDrawable(Builder b) {
        paint.setColor(b.bubbleColor);
        // The body starts arrowHeight below rect.top, leaving that strip for the arrow, whose tip
        // reaches rect.top.
        RectF body = new RectF(b.rect.left, b.rect.top + b.arrowHeight, b.rect.right, b.rect.bottom);
        path.addRoundRect(body, b.angle, b.angle, Path.Direction.CW);
        // Example: a body from 0 to 200 wide with arrowWidth 20 gives a centred base from 90 to
        // 110 and a tip at 100; without arrowCenter the base starts arrowPosition past the body's
        // left edge.
        float x = b.arrowCenter ? body.centerX() - b.arrowWidth / 2 : body.left + b.arrowPosition;
        path.moveTo(x, body.top);
        path.lineTo(x + b.arrowWidth / 2, b.rect.top);
        path.lineTo(x + b.arrowWidth, body.top);
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners and any alpha leave pixels
        // uncovered.
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        /**
         * rect must be set before build(); the constructor reads it with no null check.
         */
        private RectF rect;
        private float arrowWidth;
        private float arrowHeight;
        private float angle;
        private float arrowPosition;
        private int bubbleColor;
        private boolean arrowCenter;

        public Builder rect(RectF rect) {
            this.rect = rect;
            return this;
        }

        /**
         * The value is not stored: the drawable always draws a top arrow with a colour fill.
         */
        public Builder arrowLocation(ArrowLocation arrowLocation) {
            return this;
        }

        public Builder bubbleType(BubbleType bubbleType) {
            return this;
        }

        public Builder arrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        public Builder arrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        /** Corner radius of the rectangle. */
        public Builder angle(float angle) {
            this.angle = angle;
            return this;
        }

        public Builder arrowPosition(float arrowPosition) {
            this.arrowPosition = arrowPosition;
            return this;
        }

        public Builder bubbleColor(int bubbleColor) {
            this.bubbleColor = bubbleColor;
            return this;
        }

        public Builder arrowCenter(boolean arrowCenter) {
            this.arrowCenter = arrowCenter;
            return this;
        }

        public BubbleDrawable build() {
            return new BubbleDrawable(this);
        }
    }
}
