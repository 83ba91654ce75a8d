/*
 * Lists POS income entries through the project's RecyclerAdapter, using one row layout and a
 * ButterKnife-bound holder that shows the type, the time and a plus-signed amount with its coin
 * name.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.mvp.model.PosIncome;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.widget.recycler.RecyclerAdapter;

public class IncomeAdapter extends RecyclerAdapter<PosIncome> {


    @Override
    public int getItemLayoutId(int position, PosIncome pos) {
        return R.layout.item_income;
    }

    @Override
    protected RecyclerAdapter.ViewHolder createViewHolder(View root, int viewType) {
        return newViewHolder(root,viewType);
    }

    /**
     * createViewHolder delegates here so that a subclass can supply another holder; viewType is
     * ignored.
     */
    protected IncomeAdapter.ViewHolder newViewHolder(View root, int viewType){
        return new IncomeAdapter.ViewHolder(root);
    }
    class ViewHolder extends RecyclerAdapter.ViewHolder<PosIncome> {
        @BindView(R.id.txt_income_type)
        TextView txt_income_type;
        @BindView(R.id.txt_income_time)
        TextView txt_income_time;
        @BindView(R.id.txt_income_money)
        TextView txt_income_money;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(PosIncome pos) {
            txt_income_type.setText(pos.getTypeDesc());
            txt_income_time.setText(pos.getCreateTime());
            // Income always gets a leading plus, and the coin name follows the formatted amount
            // directly with no space, as "+", the amount, then the name.
            txt_income_money.setText("+" + AppHelper.formatDouble(pos.getAmount(), 6)+pos.getCoinName());
        }
    }
}
