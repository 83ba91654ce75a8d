/*
 * Shows mechanism partner records through RecyclerAdapter, using one row layout for every item.
 * Each row's holder has Butter Knife-annotated fields and writes a fixed "TOP" label, the record
 * date, a type label and the granted amount.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.mvp.model.MechanismRecord;
import mb.tianxundai.com.toptoken.android.mvp.model.TypeDesc;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.widget.recycler.RecyclerAdapter;

public class MechanismPartnerAdapter extends RecyclerAdapter<MechanismRecord.ListBean> {
    @Override
    protected ViewHolder createViewHolder(View view, int viewType) {
        return newViewHolder(view, viewType);
    }

    /**
     * createViewHolder only forwards here, so overriding this method changes the holder used for
     * every row.
     */
    protected ViewHolder newViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemLayoutId(int position, MechanismRecord.ListBean item) {
        return R.layout.item_mechanism_partner;
    }


    class ViewHolder extends RecyclerAdapter.ViewHolder<MechanismRecord.ListBean> {

        @BindView(R.id.txt_mechanism_type)
        TextView txt_mechanism_type;
        @BindView(R.id.txt_mechanism_time)
        TextView txt_mechanism_time;
        @BindView(R.id.txt_mechanism_money)
        TextView txt_mechanism_money;
        @BindView(R.id.txt_type)
        TextView txt_type;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        protected void bindData(MechanismRecord.ListBean data) {
            txt_mechanism_type.setText("TOP");
            // Keeps the first ten characters of the date-time string, which is the date part when
            // the value starts with a yyyy-MM-dd date. A string shorter than ten characters throws
            // StringIndexOutOfBoundsException.
            txt_mechanism_time.setText(data.getDateTime().substring(0,10));
            String typeName = "";
            // Types 1 and 2 each map to a fixed label. Any other type leaves typeName empty before
            // it is passed to TypeDesc.
            switch (data.getType()){
                case 1:
                    typeName = "机构释放分红";
                    break;
                case 2:
                    typeName = "机构锁仓";
                    break;
            }
            txt_type.setText(TypeDesc.getTransferTypeDesc(typeName));

            // AppHelper formats the amount with 6 as its digit argument, and the result always
            // gets a "+" in front.
            txt_mechanism_money.setText("+" + AppHelper.formatDouble(data.getGrantAmount(), 6));
        }
    }
}
