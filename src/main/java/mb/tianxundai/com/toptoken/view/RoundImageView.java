/*
 * An ImageView that clips what it draws to a rounded rectangle. onDraw lets ImageView draw into an
 * offscreen bitmap, then composites that bitmap through a cached rounded-rectangle mask so only
 * pixels inside the corners remain.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    private float cornerRadius = 15; // 四个圆角的半径
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap maskBitmap;
    /**
     * Path.addRoundRect takes eight values, an x and a y radius for each of the four corners; the
     * array copies cornerRadius when the object is built, so changing that field later leaves the
     * corners as they were.
     */
    private float[] cornerRadii = new float[]{cornerRadius, cornerRadius,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            cornerRadius, cornerRadius};

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Bitmap createMaskBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), cornerRadii,
                Path.Direction.CW);
        Paint localPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only the mask's alpha matters for SRC_IN; any opaque color gives full coverage inside
        // the rounded shape.
        localPaint.setColor(0xFF00FF00);
        canvas.drawPath(path, localPaint);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        Bitmap localBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas localCanvas = new Canvas(localBitmap);
        // 将关联到Bitmap的Canvas传递到父类的draw方法
        super.onDraw(localCanvas);
        // The mask is built on the first draw and rebuilt whenever the view's size changes.
        if (maskBitmap == null || maskBitmap.getWidth() != width
                || maskBitmap.getHeight() != height)
            maskBitmap =createMaskBitmap(width, height);

        // The separate layer makes SRC_IN combine the image with the mask alone, not with what is
        // already drawn behind the view.
        int count = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);

        canvas.drawBitmap(maskBitmap, 0, 0, paint);
        // SRC_IN keeps the image only where the mask has pixels, which cuts off the corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(localBitmap, 0, 0, paint);
        // The paint is reused across draws, so the mode is cleared before the next mask draw.
        paint.setXfermode(null);

        canvas.restoreToCount(count);
    }

}
