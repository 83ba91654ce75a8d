// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served by Maven Central): only what this project calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Settings shared by the x and y axes. A range end left unset (NaN) follows the data. */
public abstract class AxisBase {
    boolean enabled = true;
    boolean drawAxisLine = true;
    boolean drawLabels = true;
    boolean drawGridLines = true;
    float axisMinimum = Float.NaN;
    float axisMaximum = Float.NaN;
    float granularity = 1f;
    int labelCount = 6;
    boolean forceLabels;
    float gridLineWidth = 1f;
    int gridColor = 0xFFCCCCCC;
    IAxisValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDrawAxisLine(boolean draw) {
        drawAxisLine = draw;
    }

    public void setDrawLabels(boolean draw) {
        drawLabels = draw;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void resetAxisMaximum() {
        axisMaximum = Float.NaN;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** How many labels; with force they are spread evenly from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The set minimum, or else {@code dataMin}. */
    public float getAxisMinimum(float dataMin) {
        return Float.isNaN(axisMinimum) ? dataMin : axisMinimum;
    }

    /** The set maximum, or else {@code dataMax}. */
    public float getAxisMaximum(float dataMax) {
        return Float.isNaN(axisMaximum) ? dataMax : axisMaximum;
    }
}
