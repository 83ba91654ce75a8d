/*
 * Binds income summary rows: a date header on group-leading rows, the date-time, and the amount
 * with six places and a fixed TOP unit.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.bean.ShouYiBean;
import mb.tianxundai.com.toptoken.common.AppHelper;

class IncomeSummaryAdapter extends BaseQuickAdapter<ShouYiBean.DataBean, BaseViewHolder> {

    public IncomeSummaryAdapter(int layoutResId, @Nullable List<ShouYiBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouYiBean.DataBean item) {
           bindIncomeSummary(helper,item);
    }

    protected void bindIncomeSummary(BaseViewHolder holder,ShouYiBean.DataBean bean){
        // A true isTwo marks the first row of a date group. Only then is the header shown, and it
        // holds the first ten characters of the date-time.
        if(bean.isTwo()){
            ((TextView) holder.getView(R.id.tv_time_head)).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_time_head, bean.getDateTime().substring(0,10));
        }else{
            ((TextView) holder.getView(R.id.tv_time_head)).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_time, bean.getDateTime());
        // Passes 6 to AppHelper.formatDouble, where the other income list formats with %.2f.
        holder.setText(R.id.tv_shuliang, mContext.getResources().getString(R.string.shuliang)+"："+ AppHelper.formatDouble(bean.getAmount(),6));
        holder.setText(R.id.shuliangtype,"TOP");
    }
}
