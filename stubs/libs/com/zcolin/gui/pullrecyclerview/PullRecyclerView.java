// Stand-in for the zcolin PullRecyclerView library (not served by Maven Central): only what this project calls.
package com.zcolin.gui.pullrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A RecyclerView inside a pull-to-refresh container. Pulling down (or {@link #refreshWithPull})
 * calls onRefresh; scrolling to the end calls onLoadMore when load-more is enabled. Both states
 * last until {@link #setPullLoadMoreCompleted}.
 */
public class PullRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout swipeLayout;
    private final RecyclerView recyclerView;
    private PullLoadMoreListener listener;
    private String indicatorStyle;
    private boolean pullEnable = true;
    private boolean loadMoreWhenNotFull = true;
    private boolean loadingMore;

    public PullRecyclerView(Context context) {
        this(context, null);
    }

    public PullRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipeLayout.setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        boolean notFull = !recyclerView.canScrollVertically(-1);
        if (!pullEnable || loadingMore || swipeLayout.isRefreshing() || (notFull && !loadMoreWhenNotFull)) {
            return;
        }
        loadingMore = true;
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /** A vertical list, last item first when reverse is true. */
    public void setLinearLayout(boolean reverse) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, reverse));
    }

    /** Name of the loading animation; kept only, the stand-in shows the plain spinner. */
    public void setIndicatorStyle(String style) {
        indicatorStyle = style;
    }

    /** Whether load-more may run while the items do not fill the screen. */
    public void setLoadMoreWhenNotFull(boolean enabled) {
        loadMoreWhenNotFull = enabled;
    }

    /** Enables or disables both pull-down refresh and load-more. */
    public void setPullEnable(boolean enabled) {
        pullEnable = enabled;
        swipeLayout.setEnabled(enabled);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /** Shows the refresh indicator and calls onRefresh at once. */
    public void refreshWithPull() {
        swipeLayout.setRefreshing(true);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /** Ends the refresh and the load-more in progress. */
    public void setPullLoadMoreCompleted() {
        swipeLayout.setRefreshing(false);
        loadingMore = false;
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
