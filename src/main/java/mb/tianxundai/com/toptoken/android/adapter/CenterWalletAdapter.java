/*
 * Binds wallet rows: each bind writes the approximate fiat value in the currency chosen in
 * AppConfig, the coin balance, the name with any locked amount, and the coin icon, then attaches a
 * throttled click handler. Clicks are passed by list position to the single ItemClickListener
 * registered through setOnItemClickListener, which must be set before any row is tapped.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.CenterExchangeRate;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;

public class CenterWalletAdapter extends BaseQuickAdapter<Wallet, BaseViewHolder> {
    public CenterWalletAdapter(int layoutResId, @Nullable List<Wallet> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final Wallet item) {
        bindWallet(holder, item);
    }

    /**
     * Stays null until setOnItemClickListener is called; the row click handler calls it without a
     * null check.
     */
    private ItemClickListener listener;


    /**
     * AppConfig.getCenterExchangeRate is read again for each branch test, so the value shown
     * follows the setting at bind time. If the setting matches none of the eight listed
     * currencies, tv_qianshu keeps its previous text.
     */
    protected void bindWallet(final BaseViewHolder holder, Wallet item) {
        if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.USD) {
            holder.setText(R.id.tv_qianshu, "≈ " + AppHelper.formatDouble(item.getCurrentUsdDouble(), 2) + " USD");
        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.CNY) {
            holder.setText(R.id.tv_qianshu, "≈ " + AppHelper.formatDouble(item.getCurrentCnyDouble(), 2) + " CNY");
        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.EUR) {
            holder.setText(R.id.tv_qianshu, "≈ " + AppHelper.formatDouble(item.getCurrentEurDouble(), 2) + " EUR");
        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.GBP) {
            holder.setText(R.id.tv_qianshu, "≈ " + AppHelper.formatDouble(item.getCurrentGbpDouble(), 2) + " GBP");
        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.HKD) {
            holder.setText(R.id.tv_qianshu, "≈ " + AppHelper.formatDouble(item.getCurrentHkdDouble(), 2) + " HKD");
        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.KRW) {
            holder.setText(R.id.tv_qianshu, "≈ " + AppHelper.formatDouble(item.getCurrentKrwDouble(), 2) + " KRW");
        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.THB) {
            holder.setText(R.id.tv_qianshu, "≈ " + AppHelper.formatDouble(item.getCurrentThbDouble(), 2) + " THB");
        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.MYR) {
            holder.setText(R.id.tv_qianshu, "≈ " + AppHelper.formatDouble(item.getCurrentMyrDouble(), 2) + " MYR");
        }
        // The balance is formatted to six decimals, and NumberFormatUtils then trims the trailing
        // zeros.
        holder.setText(R.id.tv_bishu, NumberFormatUtils.trimTrailingZeros( AppHelper.formatDouble(item.getPriceDouble(), 6)));
        // Appending "" turns a null short name into the text "null" instead of leaving a null
        // reference.
        String coinName = item.getCoinShortName() + "";
        // A positive locked amount is added after the name in full-width parentheses: the lock
        // label followed by the amount with six decimals.
        if (item.getLockPositionAmountDouble() > 0) {
            coinName = coinName + "（" + mContext.getString(R.string.label_lock) + " " + AppHelper.formatDouble(item.getLockPositionAmountDouble(), 6) + "）";
        }
        // This comparison runs after the lock suffix is added, so the name is shortened to USDT
        // only when no positive locked amount is shown.
        if (coinName.equals("ERC20(USDT)")) {
            holder.setText(R.id.tv_name, "USDT");
        } else {
            holder.setText(R.id.tv_name, coinName);
        }
        // Without a top coin no image is loaded, and the view is cleared.
        if (item.getTopCoin() != null) {
            Glide.with(mContext).load(item.getTopCoin().getUrl()).into((ImageView) holder.getView(R.id.iv_head));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) holder.getView(R.id.iv_head));
        }
        // The position is read at click time, not bind time, so it follows items that have moved
        // since binding; RecyclerView reports NO_POSITION (-1) for a row that is being removed.
        CommonUtils.setThrottledClickListener(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });

    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public void setOnItemClickListener(ItemClickListener clickListener) {
        listener = clickListener;
    }

    /**
     * Callback for taps on a whole row; pos is the adapter position at the moment of the tap.
     */
    public interface ItemClickListener {
        public void onItemClick(int pos);
    }


}
