/*
 * Renders a wallet coin's transaction rows. Each row shows a shortened counterpart address, its
 * time, and the amount rebuilt through BigDecimal and NumberFormatUtils. An in or out colour and
 * icon are chosen from the sign of the raw amount string.
 */
package mb.tianxundai.com.toptoken.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.bean.WalletBetailsBean;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;

public class CurrencyAdapter extends BaseQuickAdapter<WalletBetailsBean.DataBean,BaseViewHolder> {


    public CurrencyAdapter(int layoutResId, @Nullable List<WalletBetailsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WalletBetailsBean.DataBean dataBean) {

         bindCurrency(baseViewHolder,dataBean);

    }

    /**
     * 绑定交易记录列表数据
     */
    protected void bindCurrency(BaseViewHolder helper, final WalletBetailsBean.DataBean item) {
        // An address longer than 15 characters shows only its first 7 and last 7 characters joined
        // by "......". A 20-character address therefore shows 7 + 6 + 7 characters. An address of
        // 15 or fewer characters is shown whole.
        if(item.getAddress().length()>15){
            helper.setText(R.id.tv_dihzi, item.getAddress().substring(0,7)+"......"+item.getAddress().substring(item.getAddress().length()-7  , item.getAddress().length()));
        }else {
            helper.setText(R.id.tv_dihzi, item.getAddress());
        }

        helper.setText(R.id.tv_time, item.getTime());
        // toPlainString turns a value such as "1E-8" into "0.00000001" before formatting. getMoney
        // must parse as a BigDecimal, or the constructor throws NumberFormatException.
        helper.setText(R.id.text_sum, NumberFormatUtils.toPlainString2(new BigDecimal(item.getMoney()).toPlainString()));
        // The sign test reads the raw money string. A "-" anywhere marks the row as outgoing, with
        // text_color and the zhuanchu icon.
        if (item.getMoney().contains("-")) {
            helper.setTextColor(R.id.text_sum, mContext.getResources().getColor(R.color.text_color));
            Glide.with(mContext).load(R.mipmap.icon_bidetails_zhuanchu).into((ImageView)helper.getView(R.id.tv_head));

        } else {
            helper.setTextColor(R.id.text_sum, mContext.getResources().getColor(R.color.text_color2));
            Glide.with(mContext).load(R.mipmap.icon_bidetails_zhuanru).into((ImageView)helper.getView(R.id.tv_head));
        }
    }

}
