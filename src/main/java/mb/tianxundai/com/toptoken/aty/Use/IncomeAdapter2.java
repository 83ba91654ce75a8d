/*
 * Binds income records into list rows. Each row gets an optional date header, the full date-time,
 * the amount to two decimals with a fixed TOP unit, and a name line whose content depends on
 * incomeType.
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

class IncomeAdapter2 extends BaseQuickAdapter<ShouYiBean.DataBean, BaseViewHolder> {

    /**
     * Empty by default, which matches no switch case, so names stay blank until the host assigns
     * one of the three labels before binding.
     */
    public String incomeType="";
    public IncomeAdapter2(int layoutResId, @Nullable List<ShouYiBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouYiBean.DataBean item) {
        bindIncome(helper, item);
    }

    protected void bindIncome(BaseViewHolder holder, ShouYiBean.DataBean bean){
        // A true isTwo opens a date group. The header takes substring(0,10), so here the date-time
        // must be non-null and at least ten characters long.
        if(bean.isTwo()){
            ((TextView) holder.getView(R.id.tv_time_head)).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_time_head, bean.getDateTime().substring(0,10));
        }else{
            ((TextView) holder.getView(R.id.tv_time_head)).setVisibility(View.GONE);
        }
        // Cleared first so that a recycled row never shows an earlier item's time when this one
        // has none.
        holder.setText(R.id.tv_time, "");
        if(bean.getDateTime()!=null){
            holder.setText(R.id.tv_time, bean.getDateTime());
        }
        // %.2f rounds half-up to two places in the default locale, e.g. 3.14159 becomes 3.14.
        holder.setText(R.id.tv_shuliang, mContext.getResources().getString(R.string.shuliang)+"："+String.format("%.2f",bean.getAmount()));
        holder.setText(R.id.shuliangtype,"TOP");
        holder.setText(R.id.tv_name, "");
        switch (incomeType){
            case "节点收益" :
                holder.setText(R.id.tv_name, bean.getComment());
                break;
            case "交易收益" :
                if(bean.getComment()!=null){
                    holder.setText(R.id.tv_name, bean.getComment());
                }
                break;
            case "链接收益" :
                if(bean.getComment()!=null){
                    holder.setText(R.id.tv_name, bean.getComment());
                }
                break;
        }
    }
}
