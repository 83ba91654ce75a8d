// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served by Maven Central): only what this project calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set of its LineData as a plain polyline, x scaled by the x axis and y by the
 * set's left or right axis (a range end not set on an axis follows the data). Without data it
 * shows the no-data text. Labels, grid, legend and description are not drawn.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean drawBorders;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBorders(boolean draw) {
        drawBorders = draw;
    }

    /** Whether the chart takes touches; this stand-in neither zooms nor drags either way. */
    public void setTouchEnabled(boolean enabled) {
        setClickable(enabled);
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, w / 2, h / 2, paint);
            return;
        }
        float[] xr = range(null, true);
        float xMin = xAxis.getAxisMinimum(xr[0]), xMax = xAxis.getAxisMaximum(xr[1]);
        paint.setStyle(Paint.Style.STROKE);
        for (ILineDataSet set : data.getDataSets()) {
            YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
            float[] yr = range(set.getAxisDependency(), false);
            float yMin = axis.getAxisMinimum(yr[0]), yMax = axis.getAxisMaximum(yr[1]);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            Entry prev = null;
            for (Entry e : set.getEntries()) {
                if (prev != null) {
                    canvas.drawLine(scale(prev.getX(), xMin, xMax, 0, w), scale(prev.getY(), yMin, yMax, h, 0),
                            scale(e.getX(), xMin, xMax, 0, w), scale(e.getY(), yMin, yMax, h, 0), paint);
                }
                prev = e;
            }
        }
        if (drawBorders) {
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(1);
            canvas.drawRect(0, 0, w - 1, h - 1, paint);
        }
    }

    /** Min and max of x (or of y over the sets on {@code side}); 0..1 when there are no points. */
    private float[] range(YAxis.AxisDependency side, boolean x) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            if (side != null && set.getAxisDependency() != side) {
                continue;
            }
            for (Entry e : set.getEntries()) {
                float v = x ? e.getX() : e.getY();
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        return min > max ? new float[]{0, 1} : new float[]{min, max};
    }

    private static float scale(float v, float min, float max, float to0, float to1) {
        return max == min ? (to0 + to1) / 2 : to0 + (v - min) / (max - min) * (to1 - to0);
    }
}
