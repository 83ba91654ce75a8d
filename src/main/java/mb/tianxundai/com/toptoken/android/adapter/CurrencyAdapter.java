/*
 * Binds chain transaction records to list rows, choosing the colour and icon from the sign of the
 * amount and shortening long recipient addresses.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainTxRecord;
import mb.tianxundai.com.toptoken.common.AppHelper;

public class CurrencyAdapter extends BaseQuickAdapter<ChainTxRecord, BaseViewHolder> {
    public CurrencyAdapter(int layoutResId, @Nullable List<ChainTxRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ChainTxRecord item) {
        bindRecord(holder, item);
    }

    protected void bindRecord(BaseViewHolder holder, ChainTxRecord item) {
        holder.setText(R.id.tv_time, item.getTime());
        // getMoney must be non-null, because contains is called on it next.
        holder.setText(R.id.text_sum, AppHelper.formatString(item.getMoney(),6));
        // Any minus sign in the money text selects the first colour and icon; all other values,
        // zero included, use the second.
        if (item.getMoney().contains("-")) {
            holder.setTextColor(R.id.text_sum, mContext.getResources().getColor(R.color.text_color) );
            Glide.with(mContext).load(R.mipmap.icon_bidetails_zhuanchu).into((ImageView) holder.getView(R.id.tv_head));

        } else {
            holder.setTextColor(R.id.text_sum, mContext.getResources().getColor(R.color.text_color2));
            Glide.with(mContext).load(R.mipmap.icon_bidetails_zhuanru).into((ImageView) holder.getView(R.id.tv_head));

        }
        //转入地址取出来要实现拼接  format xxxxxxx......xxxxxxx
        if(!TextUtils.isEmpty(item.getToaddress()) && item.getToaddress().length()>15) {
            holder.setText(R.id.tv_dihzi, item.getToaddress().substring(0, 7) + "......" + item.getToaddress().substring(item.getToaddress().length()-7));
        }else{
            holder.setText(R.id.tv_dihzi, item.getToaddress());
        }
        holder.setText(R.id.txt_state, item.getStateStr());
    }
}
