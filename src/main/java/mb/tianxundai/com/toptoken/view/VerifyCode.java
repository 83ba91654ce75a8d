/*
 * Keeps the text in code, which the constructor fills through refresh and check reads. Only
 * refresh changes the text; colours, offsets, tilts and noise lines come from the same Random on
 * every onDraw, so each redraw gives a new picture of the same code.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Random;

/**
 * An image captcha: draws four random letters and digits, each with its own colour, tilt and
 * offset, over a few noise lines. {@link #check} compares without regard to case.
 */
public class VerifyCode extends View {

    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz";
    private static final int LENGTH = 4;

    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String code;

    public VerifyCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh();
    }

    /** True when the input equals the shown code, ignoring case and surrounding blanks. */
    public boolean check(String input) {
        // Null input gives false rather than an exception; "ab3K" matches a shown "AB3k".
        return input != null && code.equalsIgnoreCase(input.trim());
    }

    /** Draws a new code. */
    public void refresh() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = sb.toString();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawColor(Color.rgb(238, 238, 238));
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(w + 1), random.nextInt(h + 1), random.nextInt(w + 1), random.nextInt(h + 1), paint);
        }
        paint.setTextSize(h * 0.6f);
        // The width is split into LENGTH + 1 steps; at 100 px each is 20, so letter i starts at
        // 20*(i+0.5) plus up to 10 px: 10 to 20, 30 to 40, 50 to 60, 70 to 80, leaving the last
        // step for the glyph's width.
        float step = w / (float) (LENGTH + 1);
        for (int i = 0; i < LENGTH; i++) {
            float x = step * (i + 0.5f) + random.nextInt((int) (step / 2) + 1);
            float y = h * 0.7f + random.nextInt(h / 5 + 1) - h / 10f;
            canvas.save();
            // Each letter turns between -20 and 20 degrees about its own baseline point; save and
            // restore keep the rotations from adding up.
            canvas.rotate(random.nextInt(41) - 20, x, y);
            paint.setColor(randomColor());
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
            canvas.restore();
        }
    }

    private int randomColor() {
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
