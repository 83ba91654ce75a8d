/*
 * A GridView that can show header rows above an ordinary adapter's items. When the header list
 * holds entries, setAdapter wraps the caller's adapter in HeaderAdapter, which reserves one full
 * grid row per header. The first cell of each such row returns the header's view, the other cells
 * return invisible placeholders, and every later position is shifted down and forwarded to the
 * wrapped adapter. Because the row width depends on the column count, onMeasure pushes the
 * measured column count into the adapter after every measure pass. Child clipping is switched off
 * at construction and cannot be switched back on.
 */
package mb.tianxundai.com.toptoken.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;

public class HeaderGridView extends GridView {
    /**
     * Per-header record: the view returned in the header's first cell, the object getItem returns
     * for that cell, and whether that cell may be enabled.
     */
    private static class HeaderInfo {
        public ViewGroup view;
        public Object data;
        public boolean selectable;
    }
    /**
     * Passed by reference to any HeaderAdapter built from it, so the adapter reads this same list
     * rather than a copy.
     */
    private ArrayList<HeaderInfo> headerViews = new ArrayList<HeaderInfo>();
    @SuppressLint("NewApi")
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The GridView measure runs first so getNumColumns reports the count from this pass;
        // setNumColumns notifies observers only when the count actually changes, so a repeated
        // measure with the same count does not start another data-change round.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ListAdapter adapter = getAdapter();
        if (adapter != null && adapter instanceof HeaderGridView.HeaderAdapter) {
            HeaderAdapter ha = (HeaderAdapter) adapter;
            ha.setNumColumns(getNumColumns());
        }
    }
    public int getHeaderViewCount() {
        return headerViews.size();
    }
    @SuppressLint("NewApi")
    public void setAdapter(ListAdapter adapter) {
        // With no headers the caller's adapter is installed unwrapped and positions map one to
        // one. Otherwise it is wrapped; a count of 1 or less is not pushed because the wrapper
        // already starts at 1 and setNumColumns rejects values below 1, and onMeasure updates the
        // count later.
        if (this.headerViews.size() > 0) {
            HeaderAdapter ha = new HeaderAdapter(this.headerViews, adapter);
            int numColumns = getNumColumns();
            if (numColumns > 1) {
                ha.setNumColumns(numColumns);
            }
            super.setAdapter(ha);
        } else {
            super.setAdapter(adapter);
        }
    }
    /**
     * Position layout: the first getHeaderCount() * numColumns positions are header rows, and the
     * rest map to the wrapped adapter at position minus that offset. Example with 2 headers and 3
     * columns: positions 0 and 3 are the headers, 1, 2, 4 and 5 are placeholders, and position 7
     * becomes wrapped index 1.
     */
    private static class HeaderAdapter implements Filterable, WrapperListAdapter {
        private final ListAdapter wrappedAdapter;
        private final DataSetObservable observable;
        private final boolean filterable;
        ArrayList<HeaderInfo> headerInfos;
        /**
         * Computed once in the constructor from the selectable flags; it is not recomputed if the
         * shared header list changes later.
         */
        boolean allHeadersEnabled;
        /**
         * Starts at 1 and is kept at 1 or more, since every lookup divides and takes the remainder
         * by it.
         */
        private int numColumns;
        public HeaderAdapter(ArrayList<HeaderInfo> headerViewInfos, ListAdapter adapter) {
            this.observable = new DataSetObservable();
            this.numColumns = 1;
            this.wrappedAdapter = adapter;
            // Cached so getFilter knows whether the cast to Filterable will succeed; a null
            // adapter gives false.
            this.filterable = (adapter instanceof Filterable);
            if (headerViewInfos == null) {
                throw new IllegalArgumentException("headerViewInfos cannot be null");
            }
            this.headerInfos = headerViewInfos;
            this.allHeadersEnabled = checkAllHeadersEnabled(this.headerInfos);
        }
        public int getHeaderCount() {
            return this.headerInfos.size();
        }
        public boolean isEmpty() {
            // Empty only when there are no headers and the wrapped adapter is null or empty; a
            // grid holding headers alone is not empty.
            return ((this.wrappedAdapter == null) || (this.wrappedAdapter.isEmpty())) && (getHeaderCount() == 0);
        }
        public void setNumColumns(int numColumns) {
            if (numColumns < 1) {
                throw new IllegalArgumentException("Number of columns must be 1 or more");
            }
            // Notifying only on change keeps onMeasure, which calls this after every measure, from
            // requesting a new layout each time.
            if (this.numColumns != numColumns) {
                this.numColumns = numColumns;
                notifyDataChanged();
            }
        }
        private boolean checkAllHeadersEnabled(ArrayList<HeaderInfo> headerViewData) {
            if (headerViewData != null) {
                for (HeaderInfo info : headerViewData) {
                    // A null or empty list counts as all enabled.
                    if (!(info.selectable)) {
                        return false;
                    }
                }
            }
            return true;
        }
        public int getCount() {
            if (this.wrappedAdapter != null) {
                // Each header takes a whole row of numColumns slots; 2 headers and 3 columns add 6
                // to the wrapped count.
                return getHeaderCount() * this.numColumns + this.wrappedAdapter.getCount();
            }
            return getHeaderCount() * this.numColumns;
        }
        public boolean areAllItemsEnabled() {
            if (this.wrappedAdapter != null) {
                return (this.allHeadersEnabled) && (this.wrappedAdapter.areAllItemsEnabled());
            }
            return true;
        }
        public boolean isEnabled(int position) {
            int numHeadersAndPlaceholders = getHeaderCount() * this.numColumns;
            if (position < numHeadersAndPlaceholders) {
                // Only the first cell of a header row can be enabled, and only if its header is
                // selectable; placeholder cells are always disabled.
                return (position % this.numColumns == 0) && (this.headerInfos.get(position / this.numColumns).selectable);
            }
            int adjPosition = position - numHeadersAndPlaceholders;
            if ((this.wrappedAdapter != null) && (adjPosition < this.wrappedAdapter.getCount())) {
                return this.wrappedAdapter.isEnabled(adjPosition);
            }
            // A position past the wrapped items, or any non-header position with no wrapped
            // adapter, throws instead of returning a default.
            throw new ArrayIndexOutOfBoundsException(position);
        }
        public Object getItem(int position) {
            int numHeadersAndPlaceholders = getHeaderCount() * this.numColumns;
            if (position < numHeadersAndPlaceholders) {
                if (position % this.numColumns == 0) {
                    return this.headerInfos.get(position / this.numColumns).data;
                }
                // Placeholder cells carry no data.
                return null;
            }
            int adjPosition = position - numHeadersAndPlaceholders;
            if ((this.wrappedAdapter != null) && (adjPosition < this.wrappedAdapter.getCount())) {
                return this.wrappedAdapter.getItem(adjPosition);
            }
            throw new ArrayIndexOutOfBoundsException(position);
        }
        public long getItemId(int position) {
            int numHeadersAndPlaceholders = getHeaderCount() * this.numColumns;
            // Header and placeholder positions, and positions beyond the wrapped items, all get -1
            // rather than an exception.
            if ((this.wrappedAdapter != null) && (position >= numHeadersAndPlaceholders)) {
                int adjPosition = position - numHeadersAndPlaceholders;
                if (adjPosition < this.wrappedAdapter.getCount()) {
                    return this.wrappedAdapter.getItemId(adjPosition);
                }
            }
            return -1L;
        }
        public boolean hasStableIds() {
            if (this.wrappedAdapter != null) {
                return this.wrappedAdapter.hasStableIds();
            }
            return false;
        }
        public View getView(int position, View convertView, ViewGroup parent) {
            int numHeadersAndPlaceholders = getHeaderCount() * this.numColumns;
            if (position < numHeadersAndPlaceholders) {
                View headerViewContainer = this.headerInfos
                        .get(position / this.numColumns).view;
                // The header's own view fills the first cell; the other cells get blank views so
                // the header takes the whole grid row.
                if (position % this.numColumns == 0) {
                    return headerViewContainer;
                }
                if (convertView == null) {
                    convertView = new View(parent.getContext());
                }
                // Invisible rather than gone so the cell still takes space, and its minimum height
                // follows the header so the row is at least as tall as the header; a recycled view
                // is reused because placeholders have their own view type.
                convertView.setVisibility(View.INVISIBLE);
                convertView.setMinimumHeight(headerViewContainer.getHeight());
                return convertView;
            }
            int adjPosition = position - numHeadersAndPlaceholders;
            if ((this.wrappedAdapter != null) && (adjPosition < this.wrappedAdapter.getCount())) {
                return this.wrappedAdapter.getView(adjPosition, convertView, parent);
            }
            throw new ArrayIndexOutOfBoundsException(position);
        }
        public int getItemViewType(int position) {
            int numHeadersAndPlaceholders = getHeaderCount() * this.numColumns;
            if (position < numHeadersAndPlaceholders) {
                // The header cell gets -2, the framework's header-or-footer type, which keeps it
                // out of view recycling; placeholders get the number one past the wrapped
                // adapter's last type (or 1 without one), which is why getViewTypeCount adds one.
                return (position % this.numColumns == 0) ? -2
                        : this.wrappedAdapter != null ? this.wrappedAdapter.getViewTypeCount() : 1;
            }
            if (this.wrappedAdapter != null) {
                int adjPosition = position - numHeadersAndPlaceholders;
                if (adjPosition < this.wrappedAdapter.getCount()) {
                    return this.wrappedAdapter.getItemViewType(adjPosition);
                }
            }
            return -2;
        }
        public int getViewTypeCount() {
            if (this.wrappedAdapter != null) {
                return this.wrappedAdapter.getViewTypeCount() + 1;
            }
            return 2;
        }
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go both here, for column-count changes sent by notifyDataChanged, and to
            // the wrapped adapter, so its own data changes reach the grid directly; unregistering
            // mirrors both.
            this.observable.registerObserver(observer);
            if (this.wrappedAdapter != null) {
                this.wrappedAdapter.registerDataSetObserver(observer);
            }
        }
        public void unregisterDataSetObserver(DataSetObserver observer) {
            this.observable.unregisterObserver(observer);
            if (this.wrappedAdapter != null) {
                this.wrappedAdapter.unregisterDataSetObserver(observer);
            }
        }
        public Filter getFilter() {
            if (this.filterable) {
                // Returns null when the wrapped adapter is not Filterable, including when it is
                // null.
                return ((Filterable) this.wrappedAdapter).getFilter();
            }
            return null;
        }
        public ListAdapter getWrappedAdapter() {
            return this.wrappedAdapter;
        }
        public void notifyDataChanged() {
            this.observable.notifyChanged();
        }
    }
    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }
    public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }
    public HeaderGridView(Context context) {
        super(context);

        init();
    }


    private void init() {
        // Calls the superclass directly because this class's own setClipChildren ignores every
        // call.
        super.setClipChildren(false);
    }

    // Child clipping stays disabled; callers cannot turn it back on.
    public void setClipChildren(boolean clipChildren) {
    }
}
