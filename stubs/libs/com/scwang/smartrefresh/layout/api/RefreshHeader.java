// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): only what this project calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The view shown above the content while refreshing. */
public interface RefreshHeader {
    View getView();
}
