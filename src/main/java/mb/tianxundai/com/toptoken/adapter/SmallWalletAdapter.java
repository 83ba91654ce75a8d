/*
 * Binds wallet balance rows: convert casts each item to WalletListBean.DataBean, and bindItem
 * writes the fiat value in USD or CNY depending on showUsd, the coin balance, the coin name and
 * the icon loaded with Glide from the nested top coin's URL.
 */
package mb.tianxundai.com.toptoken.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.bean.WalletListBean;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;

public class SmallWalletAdapter extends BaseQuickAdapter {

    /**
     * Selects the fiat currency for the next bind; after changing it, rows must be rebound before
     * they show the new currency.
     */
    public boolean showUsd = false;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem(baseViewHolder, (WalletListBean.DataBean) o);
    }

    public SmallWalletAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindItem(BaseViewHolder holder, WalletListBean.DataBean dataBean) {

        if (showUsd){
            // "%.2f" rounds to two decimals in the default locale, so 3.14159 becomes "≈ 3.14
            // USD".
            holder.setText(R.id.tv_qianshu, "≈ "+String.format("%.2f", dataBean.getCurrentUsd())+" USD");//美金

        }else {

            holder.setText(R.id.tv_qianshu,"≈ " + String.format("%.2f", dataBean.getCurrentCny())+ " CNY");//人民币
        }

        // The balance is first padded to eight decimals, so 1.5 becomes "1.50000000", before
        // NumberFormatUtils.toPlainString2 is applied.
        holder.setText(R.id.tv_bishu, NumberFormatUtils.toPlainString2(String.format("%.8f", dataBean.getPocketBalance())));
        holder.setText(R.id.tv_name, "" + dataBean.getCoinShortName());
        // getTopCoin() must be non-null for the icon URL lookup.
        Glide.with(mContext)
                .load(dataBean.getTopCoin().getUrl())
                .into((ImageView) holder.getView(R.id.iv_head));


    }
}
