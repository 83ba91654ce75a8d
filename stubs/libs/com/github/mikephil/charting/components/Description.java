// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served by Maven Central): only what this project calls.
package com.github.mikephil.charting.components;

/** The chart's description text; this stand-in only keeps whether it is enabled. */
public class Description {
    boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
