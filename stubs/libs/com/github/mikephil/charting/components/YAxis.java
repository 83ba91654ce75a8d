// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served by Maven Central): only what this project calls.
package com.github.mikephil.charting.components;

/** A vertical axis; a chart has one on each side, and each data set is scaled against one of them. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
}
