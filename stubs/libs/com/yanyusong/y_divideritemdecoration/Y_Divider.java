// Stand-in for Y_DividerItemDecoration (not served by Maven Central): only what this project calls.
package com.yanyusong.y_divideritemdecoration;

/** The lines drawn around one item: left, top, right and bottom (null = none). */
public class Y_Divider {
    final SideLine left;
    final SideLine top;
    final SideLine right;
    final SideLine bottom;

    Y_Divider(SideLine left, SideLine top, SideLine right, SideLine bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** One side: its colour, thickness and the padding at its two ends, sizes in dp. */
    static class SideLine {
        final boolean show;
        final int color;
        final float widthDp;
        final float startPaddingDp;
        final float endPaddingDp;

        SideLine(boolean show, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.show = show;
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }
}
