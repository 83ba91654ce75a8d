// Stand-in for FlycoTabLayout's OnTabSelectListener (not served by Maven Central): only what this project calls.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
