/*
 * Lists SmallNodeRuleBean tiers in a RecyclerView, each row showing an amount range and the
 * multiple that applies to it. The mode passed at construction picks which amount drives the
 * range. Mode 0 uses the one-time investment amount and shows the multiple as a bare number; mode
 * 1 uses the total investment amount and appends '%'. Clicks follow the same pattern as
 * SmallRecordAdapter: bound positions are stored in item tags, and this adapter forwards taps to
 * an optional listener.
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
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeRuleBean;

public class SmallRuleAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private List<SmallNodeRuleBean> records;
    /**
     * Fixed for the adapter's life. Only the values 0 and 1 lead to any text being set in
     * bindRuleHolder.
     */
    private int mode;

    public SmallRuleAdapter(Context context, List<SmallNodeRuleBean> records, int mode) {
        this.context = context;
        this.records = records;
        this.mode = mode;
    }

    private OnItemClickListener itemClickListener = null;

    @Override
    public void onClick(View view) {

        if (itemClickListener != null) {
            // The position comes from the tag written in bindRuleHolder, not from a value captured
            // at inflation.
            itemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView amountView;
        private TextView multipleView;

        public ViewHolder(View itemView) {
            super(itemView);
            amountView = itemView.findViewById(R.id.item_tv_amount);
            multipleView = itemView.findViewById(R.id.item_tv_multiple);
        }
    }

    @NonNull
    public SmallRuleAdapter.ViewHolder createRuleHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recyclerview_rule, parent, false);
        view.setOnClickListener(this);
        return new SmallRuleAdapter.ViewHolder(view);
    }

    public void bindRuleHolder(@NonNull SmallRuleAdapter.ViewHolder viewHolder, int position) {
        // Rewritten on each bind, because recycled views would otherwise report the position of a
        // row they no longer show.
        viewHolder.itemView.setTag(position);

        if (this.mode == 0) {
            // Each row's range ends one below the next tier's starting amount, so the list must be
            // sorted ascending by that amount. For example, tiers starting at 100 and 500 give the
            // first row a range from 100 to 499, with the end computed as a double.
            if (position + 1 < records.size()) {
                double endDouble = records.get(position + 1).getOneInvestmentAmount() - 1;
                viewHolder.amountView.setText(records.get(position).getOneInvestmentAmount() + "-" + endDouble);
            } else {
                // The last tier has no next start, so it is open-ended and shown with a trailing
                // '+'.
                viewHolder.amountView.setText(records.get(position).getOneInvestmentAmount() + "+");
            }
            viewHolder.multipleView.setText(records.get(position).getEnlargeMultiple() + "");
        } else if (this.mode == 1) {
            if (position + 1 < records.size()) {
                // Same range rule as mode 0, but based on the total investment amount.
                double endDouble = records.get(position + 1).getTotalInvestmentAmount() - 1;
                viewHolder.amountView.setText(records.get(position).getTotalInvestmentAmount() + "-" + endDouble);
            } else {
                viewHolder.amountView.setText(records.get(position).getTotalInvestmentAmount() + "+");
            }
            // Mode 1 shows the multiple as a percentage, while mode 0 shows it as a bare number.
            viewHolder.multipleView.setText(records.get(position).getEnlargeMultiple() + "%");
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty.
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
        // The cast holds because onCreateViewHolder only ever returns SmallRuleAdapter.ViewHolder.
        this.bindRuleHolder((SmallRuleAdapter.ViewHolder) viewHolder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return this.createRuleHolder(viewGroup, i);
    }
}
