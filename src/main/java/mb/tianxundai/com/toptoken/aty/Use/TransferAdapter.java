/*
 * Binds transfer message rows: a date header on group-leading rows, the currency name, a shortened
 * address, the time and the formatted amount. The sign of the money string decides the colour pair
 * and whether the incoming or the outgoing icon is shown.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.bean.MessageListBean;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;

class TransferAdapter extends BaseQuickAdapter<MessageListBean.DataBean,BaseViewHolder> {

    public TransferAdapter(int layoutResId, @Nullable List<MessageListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean item) {
        bindTransfer(helper,item);
    }

    protected void bindTransfer(BaseViewHolder holder,MessageListBean.DataBean bean){
        // The header is shown only when the time is non-empty and isTwo is set. It holds the first
        // ten characters, or the whole time if it is shorter.
        if(bean.getTime()!=null&&!bean.getTime().equals("")){
            if(bean.isTwo()){
                ((TextView) holder.getView(R.id.tv_time_head)).setVisibility(View.VISIBLE);
                if(bean.getTime()!=null){
                    if(bean.getTime().length()>=10){
                        holder.setText(R.id.tv_time_head, bean.getTime().substring(0,10));
                    }else{
                        holder.setText(R.id.tv_time_head, bean.getTime());
                    }
                }
            }else{
                ((TextView) holder.getView(R.id.tv_time_head)).setVisibility(View.GONE);
            }
        }else{
            ((TextView) holder.getView(R.id.tv_time_head)).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_bizhong,bean.getName() );
        // An address longer than seven characters becomes its first seven, six dots and its last
        // seven. A 20-character address shows characters 0–6 and 13–19, while a 10-character one
        // repeats characters 3–6 in both parts.
        if(bean.getAddress().length()>7){
            holder.setText(R.id.tv_dihzi, bean.getAddress().substring(0, 7)+"......"+bean.getAddress().substring(bean.getAddress().length()-7,bean.getAddress().length()));
        }else{
            holder.setText(R.id.tv_dihzi, bean.getAddress());
        }
        // The time is cleared when it is absent, so a recycled row keeps no earlier value.
        if(bean.getTime()!=null){
            holder.setText(R.id.tv_time, bean.getTime());
        }else{
            holder.setText(R.id.tv_time, "");
        }
        holder.setText(R.id.text_sum, NumberFormatUtils.toPlainString2(bean.getMoney()));
        // A minus sign anywhere in the money string counts as outgoing and gives text_color with
        // the zhuanchu icon; otherwise the row gets text_color2 and the zhuanru icon.
        if(!bean.getMoney().contains("-")){
            holder.setTextColor(R.id.text_sum,mContext.getResources().getColor(R.color.text_color2))
                    .setTextColor(R.id.tv_bizhong,mContext.getResources().getColor(R.color.text_color2));
            Glide.with(mContext)
                    .load(R.mipmap.icon_bidetails_zhuanru).into((ImageView) holder.getView(R.id.tv_head));
        }else{
            holder.setTextColor(R.id.text_sum,mContext.getResources().getColor(R.color.text_color))
                    .setTextColor(R.id.tv_bizhong,mContext.getResources().getColor(R.color.text_color));
            Glide.with(mContext)
                    .load(R.mipmap.icon_bidetails_zhuanchu).into((ImageView) holder.getView(R.id.tv_head));
        }
    }
}
