/*
 * Base list adapter that holds a list of items, a per-item checked array and a selected position
 * for subclasses. getCount and isEmpty treat a null list as empty, and setItems and clearItems
 * notify the view after changing the data.
 */
package mb.tianxundai.com.toptoken.android.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表基本适配器
 *
 * @param <T> 列表中包含的项目泛型参数
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {

    protected LayoutInflater inflater;
    protected Context context;
    protected boolean[] checked;
    /**
     * Starts at -1, which is not a valid position.
     */
    protected int selectedPosition = -1;

    public ListBaseAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Holds the caller's list object itself, not a copy.
     */
    private List<T> items;

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isEmpty() {
        return items == null ? true : items.isEmpty();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 设置项目，并通知适配器数据改变
     *
     * @param items 项目列表
     */
    public void setItems(List<T> items) {
        this.items = items;
        if (items != null) {
            // Replaced by a fresh all-false array sized to the new list; a null list leaves the
            // previous array in place.
            checked = new boolean[items.size()];
        }
        this.notifyDataSetChanged();
    }

    /**
     * 清除项目，并通知适配器数据改变
     */
    public void clearItems() {
        if (this.items != null) {
            // Empties the same list object that was passed to setItems, and leaves checked at its
            // old size.
            this.items.clear();
        }
        this.notifyDataSetChanged();
    }

    /**
     * 获取项目并不通知数据改变
     *
     * @return 项目列表
     */
    public List<T> getItems() {
        return this.items;
    }
}
