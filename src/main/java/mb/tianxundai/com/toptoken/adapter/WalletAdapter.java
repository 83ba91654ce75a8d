/*
 * Binds wallet rows and forwards clicks to a caller-supplied listener: convert casts each item to
 * WalletListBean.DataBean, and bindItem writes the fiat value (USD or CNY chosen by showUsd), the
 * formatted price, the name and the icon. It then attaches a throttled click handler that reports
 * an adjusted position. setItemOnClickListener must be called before any row is clicked.
 */
package mb.tianxundai.com.toptoken.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.bean.WalletListBean;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;

public class WalletAdapter extends BaseQuickAdapter {

    /**
     * Chooses USD over CNY for the fiat text; it is only read during binding.
     */
    public boolean showUsd;
    private OnItemClickListener itemClickListener;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem(baseViewHolder, (WalletListBean.DataBean) o);
    }

    /**
     * Stores the single listener used by every row's click handler.
     */
    public void setItemOnClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

    }

    protected void bindItem(BaseViewHolder holder, WalletListBean.DataBean dataBean) {
        if (showUsd) {
            // Rounds to two decimals in the default locale, for example 12.3 becomes "≈ 12.30
            // USD".
            holder.setText(R.id.tv_qianshu, "≈ " + String.format("%.2f", dataBean.getCurrentUsd()) + " USD");//美金

        } else {

            holder.setText(R.id.tv_qianshu, "≈ " + String.format("%.2f", dataBean.getCurrentCny()) + " CNY");//人民币
        }

        // This row shows the price, not the balance, padded to eight decimals before
        // toPlainString2.
        holder.setText(R.id.tv_bishu, NumberFormatUtils.toPlainString2(String.format("%.8f", dataBean.getPrice())));
        holder.setText(R.id.tv_name, "" + dataBean.getCoinShortName());
        Glide.with(mContext)
                .load(dataBean.getTopCoin().getUrl())
                .into((ImageView) holder.getView(R.id.iv_head));
        // The click goes through CommonUtils.setThrottledClickListener rather than a plain
        // setOnClickListener, and it is re-attached on every bind.
        CommonUtils.setThrottledClickListener(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The adapter position is read at click time, and one is subtracted from it, so a
                // row at adapter position 3 reports 2.
                itemClickListener.onItemClick(holder.getAdapterPosition() - 1);

            }
        });

    }

    /**
     * Passes layout id 0 to the base class, and the constructor is protected.
     */
    protected WalletAdapter() {
        super(0);
    }
}
