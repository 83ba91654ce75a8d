// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by Maven Central): only what this project calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over a list of items, one row layout per item, bound by {@link #convert}. An optional
 * header row (holding every header view) comes first and an optional footer row last; when the
 * list is empty and an empty view is set, only the empty view is shown (after the header if
 * setHeaderAndEmpty(true)). Listener positions count data items only.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 0x111;
    private static final int TYPE_FOOTER = 0x333;
    private static final int TYPE_EMPTY = 0x555;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private boolean mHeaderAndEmpty;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /**
     * Redraws the whole list, where the library notifies only the inserted range.
     */
    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newLayout(header.getContext());
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    /** Replaces the first header view, or adds it when there is none. */
    public void setHeaderView(View header) {
        if (mHeaderLayout != null && mHeaderLayout.getChildCount() > 0) {
            mHeaderLayout.removeViewAt(0);
            mHeaderLayout.addView(header, 0);
            notifyDataSetChanged();
        } else {
            addHeaderView(header);
        }
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newLayout(footer.getContext());
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /** Whether the header row stays visible while the empty view is shown. */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        mHeaderAndEmpty = isHeadAndEmpty;
        notifyDataSetChanged();
    }

    private static LinearLayout newLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private int headerCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int footerCount() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean showEmpty() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (showEmpty()) {
            return 1 + (mHeaderAndEmpty ? headerCount() : 0);
        }
        return headerCount() + mData.size() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) {
            return mHeaderAndEmpty && headerCount() == 1 && position == 0 ? TYPE_HEADER : TYPE_EMPTY;
        }
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        return position - headerCount() < mData.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // No span lookup is set here. With a GridLayoutManager, the header, footer and empty rows
        // each take one cell, unlike the library, which stretches them across every column.
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == TYPE_HEADER) {
            view = detached(mHeaderLayout);
        } else if (viewType == TYPE_FOOTER) {
            view = detached(mFooterLayout);
        } else if (viewType == TYPE_EMPTY) {
            view = detached(mEmptyLayout);
        } else {
            view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        }
        // The holder is always a plain BaseViewHolder cast to K. The library instead creates an
        // instance of K itself, so a subclass used as K gets its own constructor there but not
        // here.
        final K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType == TYPE_ITEM) {
            view.setOnClickListener(v -> {
                int position = holder.getLayoutPosition() - headerCount();
                if (mOnItemClickListener != null && position >= 0) {
                    mOnItemClickListener.onItemClick(this, v, position);
                }
            });
            view.setOnLongClickListener(v -> {
                int position = holder.getLayoutPosition() - headerCount();
                return mOnItemLongClickListener != null && position >= 0
                        && mOnItemLongClickListener.onItemLongClick(this, v, position);
            });
        }
        return holder;
    }

    private static View detached(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            convert(holder, mData.get(position - headerCount()));
        }
    }

    void onChildClick(View view, int layoutPosition) {
        int position = layoutPosition - headerCount();
        if (mOnItemChildClickListener != null && position >= 0) {
            mOnItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }
}
