/*
 * Shows the transfer history rows for one currency. Each row gets its time, a transfer-type label
 * looked up through TypeDesc, and the amount formatted by AppHelper. The sign of the raw amount
 * string then picks the amount colour and the in or out icon. The sign test reads the original
 * string, not the formatted text.
 */
package mb.tianxundai.com.toptoken.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.mvp.model.CenterCurrencyDetailsBean;
import mb.tianxundai.com.toptoken.android.mvp.model.TypeDesc;
import mb.tianxundai.com.toptoken.common.AppHelper;

public class CenterCurrencyAdapter extends BaseQuickAdapter<CenterCurrencyDetailsBean.ListBean,BaseViewHolder> {


    public CenterCurrencyAdapter(int layoutResId, @Nullable List<CenterCurrencyDetailsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CenterCurrencyDetailsBean.ListBean dataBean) {
         bindCurrencyDetail(baseViewHolder,dataBean);

    }


    /**
     * 绑定交易记录列表数据
     */
    protected void bindCurrencyDetail(BaseViewHolder helper, final CenterCurrencyDetailsBean.ListBean item) {
        helper.setText(R.id.tv_time, item.getDateTime());
        helper.setText(R.id.tv_dihzi, TypeDesc.getTransferTypeDesc(item.getTransferType()));
        // AppHelper.formatString gets the raw amount string and 6, and its result is only
        // displayed.
        helper.setText(R.id.text_sum, AppHelper.formatString(item.getAmount(),6));
        // Any "-" in the raw amount string counts as outgoing. For example, "-0.5" gets the black
        // colour and the zhuanchu icon, while "0.5" gets the theme colour and the zhuanru icon.
        if (item.getAmount().contains("-")) {
            helper.setTextColor(R.id.text_sum, mContext.getResources().getColor(R.color.color_000000));
            Glide.with(mContext).load(R.mipmap.icon_bidetails_zhuanchu).into((ImageView)helper.getView(R.id.tv_head));

        } else {
            helper.setTextColor(R.id.text_sum, mContext.getResources().getColor(R.color.theme_color));
            Glide.with(mContext).load(R.mipmap.icon_bidetails_zhuanru).into((ImageView)helper.getView(R.id.tv_head));
        }
    }


}
