// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): only what this project calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Pull down calls onRefresh, pull up (or reaching the end) calls onLoadMore. onLoadMore does
 * nothing unless overridden (one caller only refreshes).
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    default void onLoadMore(RefreshLayout refreshLayout) {
    }
}
