/*
 * Lists medium-node blocks with their block number and people count, and tracks one selected
 * position. Row clicks go to an ItemClickListener with the index read from the row's tag. The
 * adapter never changes selection itself: the caller decides and calls setSelectedPosition, which
 * rebinds every row. Only redeemable blocks are enabled and can show the selected state.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeBlockInfoBean;
import mb.tianxundai.com.toptoken.common.AppHelper;

public class MediumBlockAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public interface ItemClickListener {
        void onItemClick(View v, int pos);
    }

    private Context context;
    private List<MediumNodeBlockInfoBean> data;
    private ItemClickListener listener = null;
    private MediumNodeBlockInfoBean selectedItem = null;
    /**
     * -1 means nothing is selected; setSelectedPosition keeps selectedItem in step with this
     * value.
     */
    private int selectedPosition = -1;

    public MediumBlockAdapter(Context context, List<MediumNodeBlockInfoBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag holds the position written in bindViewHolder, so it reflects the row's most
            // recent bind.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_block, parent, false);
        // The adapter itself is the one click listener for all rows; the position tag tells the
        // rows apart.
        v.setOnClickListener(this);
        return new ViewHolder(v);

    }

    public void bindViewHolder( ViewHolder holder, int position) {
        holder.itemView.setTag(position);

        holder.nameView.setText(""+data.get(position).getBlockNumber());

        holder.amountView.setText(AppHelper.formatDouble(data.get(position).getPeopleNumber(), 2));

        // Example: with selectedPosition 2, a redeemable row 2 is enabled and selected, while a
        // redeemable row 3 is enabled and unselected.
        if (data.get(position).isCanRedeem()){
            holder.itemLayout.setEnabled(true);
            if (selectedPosition == position) {
                holder.itemLayout.setSelected(true);
            } else {
                holder.itemLayout.setSelected(false);
            }
        }else{
            holder.itemLayout.setEnabled(false);
        }

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public MediumNodeBlockInfoBean getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedPosition(int selectPosition) {
        this.selectedPosition = selectPosition;
        // Any value other than -1 must be a valid index into data, or data.get throws
        // IndexOutOfBoundsException.
        if (selectPosition == -1) {
            this.selectedItem = null;
        } else {
            this.selectedItem = data.get(selectPosition);
        }

        // A full refresh is used because both the old and the new selected rows change their look.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only at the position it was created for.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout itemLayout;
        private TextView nameView;
        private TextView amountView;

        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            amountView = (TextView) itemView.findViewById(R.id.tv_amount);
        }
    }

}
