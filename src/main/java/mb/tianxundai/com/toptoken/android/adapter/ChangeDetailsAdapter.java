/*
 * Lists transfer records through the project's RecyclerAdapter, with one layout for every row and
 * a ButterKnife-bound ViewHolder that shows the coin, a signed amount, the type text and the time.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.mvp.model.ChangeDetails;
import mb.tianxundai.com.toptoken.android.mvp.model.TypeDesc;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.widget.recycler.RecyclerAdapter;

/**
 * 转账记录
 */
public class ChangeDetailsAdapter extends RecyclerAdapter<ChangeDetails.ListBean> {

    /**
     * Every position gets the same layout, so all rows share one view type.
     */
    @Override
    public int getItemLayoutId(int position, ChangeDetails.ListBean wallet) {
        return R.layout.item_coin_detail;
    }

    @Override
    protected RecyclerAdapter.ViewHolder createViewHolder(View root, int viewType) {
        return newViewHolder(root,viewType);
    }

    /**
     * createViewHolder delegates here so that a subclass can return its own holder; viewType is
     * not used.
     */
    protected ChangeDetailsAdapter.ViewHolder newViewHolder(View root, int viewType){
        return new ChangeDetailsAdapter.ViewHolder(root);
    }


    /**
     * The fields are not private because the generated ButterKnife binder assigns them directly.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder<ChangeDetails.ListBean> {
        @BindView(R.id.tv_title)
        TextView titleTv;
        @BindView(R.id.tv_time)
        TextView timeTv;
        @BindView(R.id.tv_num)
        TextView descTv;
        @BindView(R.id.tv_type)
        TextView typeTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(ChangeDetails.ListBean data) {
            titleTv.setText(data.getCoinShortName());
            // Type 0 shows the formatted amount with no added sign; any other type gets a leading
            // plus sign.
            if (data.getType()==0) {
                descTv.setText(""+AppHelper.formatDouble(data.getAmount(), 6));
            } else {
                descTv.setText("+"+AppHelper.formatDouble(data.getAmount(), 6));
            }

            // The remark is turned into display text by TypeDesc.getTransferTypeDesc rather than
            // shown raw.
            typeTv.setText(TypeDesc.getTransferTypeDesc(data.getRemark()));
            timeTv.setText(data.getCreateTime());
        }
    }
}
