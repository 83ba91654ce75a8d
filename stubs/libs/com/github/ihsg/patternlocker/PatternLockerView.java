// Stand-in for PatternLocker (com.github.ihsg:PatternLocker, not served by Maven Central): only what this project calls.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of cells (0..8, row by row) the user joins with one finger stroke. Touch down starts a
 * drawing, each newly reached cell is a change, lifting the finger completes it; the pattern then stays
 * on screen (coloured by {@link #updateStatus}) until it is cleared after a moment or by the next touch.
 */
public class PatternLockerView extends View {
    private static final long CLEAR_DELAY_MS = 1000;
    private static final int NORMAL = Color.LTGRAY, HIT = Color.rgb(0x3F, 0x51, 0xB5), ERROR = Color.RED;

    private final List<Integer> hitList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternChangeListener listener;
    private boolean isError;
    private boolean drawing;
    private float fingerX, fingerY;
    private final Runnable clearRunnable = this::clearPattern;

    public PatternLockerView(Context context) {
        this(context, null);
    }

    public PatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        this.listener = listener;
    }

    /** Colours the shown pattern as wrong (true) or right (false). */
    public void updateStatus(boolean isError) {
        this.isError = isError;
        invalidate();
    }

    static float cellX(int cell, float size) {
        return size * (cell % 3 * 2 + 1) / 6f;
    }

    static float cellY(int cell, float size) {
        return size * (cell / 3 * 2 + 1) / 6f;
    }

    private float gridSize() {
        return Math.min(getWidth(), getHeight());
    }

    /** The cell whose circle (radius a third of the cell) contains the point, or -1. */
    private int cellAt(float x, float y) {
        float size = gridSize(), r = size / 9f;
        for (int i = 0; i < 9; i++) {
            float dx = x - cellX(i, size), dy = y - cellY(i, size);
            if (dx * dx + dy * dy <= r * r) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!hitList.isEmpty()) {
                    clearPattern();
                }
                removeCallbacks(clearRunnable);
                drawing = true;
                isError = false;
                if (listener != null) {
                    listener.onStart(this);
                }
                hit(cellAt(fingerX, fingerY));
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    hit(cellAt(fingerX, fingerY));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!drawing) {
                    break;
                }
                drawing = false;
                if (hitList.isEmpty()) {
                    clearPattern();
                } else {
                    if (listener != null) {
                        listener.onComplete(this, new ArrayList<>(hitList));
                    }
                    postDelayed(clearRunnable, CLEAR_DELAY_MS);
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    private void hit(int cell) {
        if (cell >= 0 && !hitList.contains(cell)) {
            hitList.add(cell);
            if (listener != null) {
                listener.onChange(this, new ArrayList<>(hitList));
            }
        }
    }

    private void clearPattern() {
        removeCallbacks(clearRunnable);
        hitList.clear();
        isError = false;
        invalidate();
        if (listener != null) {
            listener.onClear(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawPattern(canvas, paint, gridSize(), hitList, isError, drawing ? fingerX : -1, fingerY);
    }

    /** Draws the grid and the joined cells; a line runs on to (toX, toY) while toX >= 0. */
    static void drawPattern(Canvas canvas, Paint paint, float size, List<Integer> hits, boolean error,
                            float toX, float toY) {
        int color = error ? ERROR : HIT;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 9; i++) {
            paint.setColor(hits.contains(i) ? color : NORMAL);
            canvas.drawCircle(cellX(i, size), cellY(i, size), size / 18f, paint);
        }
        paint.setColor(color);
        paint.setStrokeWidth(size / 60f);
        for (int i = 1; i < hits.size(); i++) {
            int a = hits.get(i - 1), b = hits.get(i);
            canvas.drawLine(cellX(a, size), cellY(a, size), cellX(b, size), cellY(b, size), paint);
        }
        if (toX >= 0 && !hits.isEmpty()) {
            int last = hits.get(hits.size() - 1);
            canvas.drawLine(cellX(last, size), cellY(last, size), toX, toY, paint);
        }
    }
}
