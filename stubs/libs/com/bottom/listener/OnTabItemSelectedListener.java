// Stand-in for PagerBottomTabStrip's OnTabItemSelectedListener (local com.bottom copy, not served by Maven Central): only what this project calls.
package com.bottom.listener;

public interface OnTabItemSelectedListener {
    /** A different tab became selected. */
    void onSelected(int index, int old);

    /** The selected tab was tapped again. */
    void onRepeat(int index);
}
