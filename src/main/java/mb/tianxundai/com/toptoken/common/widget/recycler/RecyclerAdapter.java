package mb.tianxundai.com.toptoken.common.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * List adapter over items of type T. The layout id a subclass returns for an item is used as its
 * view type, so each layout gets its own holders. Holders bind their views with ButterKnife.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder<T>> {

    private final List<T> items = new ArrayList<>();
    private ItemEventListener<T> itemEventListener;

    /**
     * @return the layout resource for the item at this position
     */
    public abstract int getItemLayoutId(int position, T item);

    /**
     * @param root     the inflated item layout
     * @param viewType the layout resource it was inflated from
     */
    protected abstract ViewHolder<T> createViewHolder(View root, int viewType);

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutId(position, items.get(position));
    }

    @Override
    public ViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        final ViewHolder<T> holder = createViewHolder(root, viewType);
        root.setOnClickListener(v -> {
            if (itemEventListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                itemEventListener.onItemClick(holder, holder.getData());
            }
        });
        root.setOnLongClickListener(v -> {
            if (itemEventListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                itemEventListener.onItemLongClick(holder, holder.getData());
                return true;
            }
            return false;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder<T> holder, int position) {
        holder.data = items.get(position);
        holder.bindData(holder.data);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The adapter's own list; after changing it, call notifyDataSetChanged.
     */
    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<T> list) {
        if (list != null && !list.isEmpty()) {
            int start = items.size();
            items.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setItemEventListener(ItemEventListener<T> listener) {
        this.itemEventListener = listener;
    }

    public interface ItemEventListener<T> {
        void onItemClick(ViewHolder<T> holder, T data);

        void onItemLongClick(ViewHolder<T> holder, T data);
    }

    public abstract static class ViewHolder<T> extends RecyclerView.ViewHolder {
        private T data;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        protected abstract void bindData(T data);

        /**
         * @return the item this holder was last bound to
         */
        public T getData() {
            return data;
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }
}
