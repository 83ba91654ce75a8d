// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): only what this project calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Applied to every new SmartRefreshLayout when it is constructed. */
public interface DefaultRefreshInitializer {
    void initialize(Context context, RefreshLayout layout);
}
