// Stand-in for Y_DividerItemDecoration (not served by Maven Central): only what this project calls.
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves room for and draws the side lines that {@link #getDivider} gives for each item position;
 * a line is drawn just outside the item, shortened by its start and end padding.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final float density;
    private final Paint paint = new Paint();

    public Y_DividerItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    /** The divider of the item at itemPosition, or null for none. */
    public abstract Y_Divider getDivider(int itemPosition);

    private int px(Y_Divider.SideLine line) {
        return line != null && line.show ? Math.round(line.widthDp * density) : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Y_Divider divider = getDivider(parent.getChildAdapterPosition(view));
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(px(divider.left), px(divider.top), px(divider.right), px(divider.bottom));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Y_Divider divider = getDivider(parent.getChildAdapterPosition(child));
            if (divider == null) {
                continue;
            }
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            drawVertical(c, divider.left, l - px(divider.left), t, b);
            drawHorizontal(c, divider.top, t - px(divider.top), l, r);
            drawVertical(c, divider.right, r, t, b);
            drawHorizontal(c, divider.bottom, b, l, r);
        }
    }

    private void drawVertical(Canvas c, Y_Divider.SideLine line, int x, int top, int bottom) {
        if (px(line) > 0) {
            paint.setColor(line.color);
            c.drawRect(x, top + line.startPaddingDp * density, x + px(line), bottom - line.endPaddingDp * density, paint);
        }
    }

    private void drawHorizontal(Canvas c, Y_Divider.SideLine line, int y, int left, int right) {
        if (px(line) > 0) {
            paint.setColor(line.color);
            c.drawRect(left + line.startPaddingDp * density, y, right - line.endPaddingDp * density, y + px(line), paint);
        }
    }
}
