// Stand-in for WaveLoadingView (me.itangqi.waveloadingview, not served by Maven Central): only what this project calls.
package me.itangqi.waveloadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** A bordered shape filled up to a progress level with a moving sine wave. */
public class WaveLoadingView extends View {
    /**
     * This stub offers only RECTANGLE, while the public WaveLoadingView also has CIRCLE, TRIANGLE
     * and SQUARE shapes.
     */
    public enum ShapeType { RECTANGLE }

    private ShapeType shapeType = ShapeType.RECTANGLE;
    private int progress = 50;
    private float borderWidth;
    private int amplitudeRatio = 50;
    private long animDuration = 1000;
    private float phase;
    private ValueAnimator animator;
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.BLUE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLUE);
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    /** Fill level, 0 (empty) to 100 (full). */
    public void setProgressValue(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    /** Wave height, in thousandths of the view height (0 gives a flat surface). */
    public void setAmplitudeRatio(int ratio) {
        amplitudeRatio = Math.max(0, ratio);
        invalidate();
    }

    public void setWaveColor(int color) {
        wavePaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /** Time for the wave to move one full wavelength. */
    public void setAnimDuration(long duration) {
        animDuration = duration;
        if (animator != null) {
            animator.setDuration(duration);
        }
    }

    public void startAnimation() {
        cancelAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animDuration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void pauseAnimation() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resumeAnimation() {
        if (animator != null) {
            animator.resume();
        }
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), half = borderWidth / 2;
        if (w <= 0 || h <= 0) {
            return;
        }
        float level = h - h * progress / 100f;
        float amplitude = h * amplitudeRatio / 1000f;
        path.reset();
        path.moveTo(0, h);
        for (float x = 0; x <= w; x += 4) {
            path.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * (x / w + phase)));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, wavePaint);
        if (borderWidth > 0) { // RECTANGLE, the only shape
            canvas.drawRect(half, half, w - half, h - half, borderPaint);
        }
    }
}
