/*
 * Binds one seller order per row of a BaseQuickAdapter list: convert hands each item to bindOrder,
 * which fills the price, the min and max limits, the combined volume and the payment icons of the
 * row. Amounts are cut to two decimals rather than rounded, and the currency code is written to
 * two separate labels.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.mvp.model.SellerBean;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;

public class AcceptanceAdapter extends BaseQuickAdapter<SellerBean.OrderList, BaseViewHolder> {
    public AcceptanceAdapter(int layoutResId, @Nullable List<SellerBean.OrderList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SellerBean.OrderList item) {
        bindOrder(holder, item);
    }

    /**
     * Runs on every bind, including binds of recycled holders, so each view it writes is set again
     * on each call.
     */
    protected void bindOrder(BaseViewHolder holder, SellerBean.OrderList item) {
        // RoundingMode.DOWN truncates toward zero, so 12.349 shows as 12.34 and -1.239 as -1.23;
        // toPlainString keeps large values out of exponent form.
        holder.setText(R.id.item_otc_accept_tv_price, new BigDecimal(item.getTotalPrice()).setScale(2, RoundingMode.DOWN).toPlainString());
        holder.setText(R.id.item_otc_accept_tv_price_type, item.getSupportCurrencyCode());
        holder.setText(R.id.item_otc_accept_tv_maxprice, new BigDecimal(item.getMaxMoney()).setScale(2, RoundingMode.DOWN).toPlainString());
        holder.setText(R.id.item_otc_accept_tv_minprice, new BigDecimal(item.getMinMoney()).setScale(2, RoundingMode.DOWN).toPlainString());
        holder.setText(R.id.item_otc_accept_tv_price_type2, item.getSupportCurrencyCode());
        // The volume shown is the sum of open, locked and completed volume, so 1.5 + 0.25 + 3
        // gives 4.75, printed with a space and the symbol after it.
        double totalVolume=new BigDecimal(item.getVolume()).add(new BigDecimal(item.getLockVolume())).add(new BigDecimal(item.getSuccessVolume())).doubleValue();
        holder.setText(R.id.item_otc_accept_tv_amount, NumberFormatUtils.trimTrailingZeros(totalVolume+"") + " " + item.getSymbol());
        if (item.getSupportPayType() != null) {
            // Codes are matched exactly, so "1,3" shows the wechat and bank icons, while " 3" with
            // a space or an unknown code shows nothing, and repeated codes are harmless. When the
            // field is null this whole block is skipped, and the icons keep the visibility the
            // holder last had.
            String[] payTypes = item.getSupportPayType().split(",");
            // Hide all pay icons first, then show one for each supported type
            holder.setGone(R.id.otc_adapter_item_iv_wechat, false);
            holder.setGone(R.id.otc_adapter_item_iv_ali, false);
            holder.setGone(R.id.otc_adapter_item_iv_bank, false);
            for (String type : payTypes) {
                if(type.equals("1")){
                    holder.setGone(R.id.otc_adapter_item_iv_wechat, true);
                }
                if(type.equals("2")){
                    holder.setGone(R.id.otc_adapter_item_iv_ali, true);
                }
                if(type.equals("3")){
                    holder.setGone(R.id.otc_adapter_item_iv_bank, true);
                }
            }
        }
    }
}
