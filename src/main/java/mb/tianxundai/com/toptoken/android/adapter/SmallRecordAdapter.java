/*
 * Shows a flat RecyclerView list of SmallNodeRecordBean rows, each with transfer type, raw amount
 * and time. onCreateViewHolder and onBindViewHolder hand off to createRecordHolder and
 * bindRecordHolder. Binding writes the row's position into the item view's tag. The adapter itself
 * is the click listener for every row: it reads that tag back to tell the registered
 * OnItemClickListener which row was tapped.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeRecordBean;

public class SmallRecordAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private List<SmallNodeRecordBean> records;

    public SmallRecordAdapter(Context context, List<SmallNodeRecordBean> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Optional; while it is null, onClick ignores taps.
     */
    private OnItemClickListener itemClickListener = null;

    @Override
    public void onClick(View view) {

        if (itemClickListener != null) {
            // The tag holds the position written at the last bind, so the int cast relies on
            // bindRecordHolder having already run for this view.
            itemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView typeView;
        private TextView amountView;
        private TextView timeView;

        public ViewHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.item_tv_type);
            amountView = itemView.findViewById(R.id.item_tv_amount);
            timeView = itemView.findViewById(R.id.item_tv_time);
        }
    }

    @NonNull
    public SmallRecordAdapter.ViewHolder createRecordHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item__recyclerview_record, parent, false);
        // One listener, this adapter, serves every row; rows are told apart by their tag, not by a
        // captured index.
        view.setOnClickListener(this);
        return new SmallRecordAdapter.ViewHolder(view);
    }

    public void bindRecordHolder(@NonNull SmallRecordAdapter.ViewHolder viewHolder, int position) {
        // Must be set on every bind, because a recycled view may still carry the position of the
        // row it showed before.
        viewHolder.itemView.setTag(position);

        viewHolder.typeView.setText(records.get(position).getTransferType());
        // The amount is shown by plain string concatenation of the number, with no rounding and no
        // sign added.
        viewHolder.amountView.setText(records.get(position).getAmount() + "");
        viewHolder.timeView.setText(records.get(position).getDateTime());
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the RecyclerView shows nothing instead of failing.
        return records == null ? 0 : records.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates
        // SmallRecordAdapter.ViewHolder instances.
        this.bindRecordHolder((SmallRecordAdapter.ViewHolder) viewHolder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return this.createRecordHolder(viewGroup, i);
    }
}
