/*
 * Binds wallet coins (ChainCoin) into BaseQuickAdapter rows. Each row shows an approximate fiat
 * value in the currency chosen by AppConfig, the coin amount, a display name and a logo loaded
 * with Glide. convert hands each item to fillItem. Row taps are reported to the
 * OnItemClickListener set through setOnItemClickListener, as the row's adapter position at the
 * moment of the tap.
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
import mb.tianxundai.com.toptoken.android.app.ChainExchangeRate;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;

public class WalletAdapter extends BaseQuickAdapter<ChainCoin, BaseViewHolder> {

	/**
	 * Set by setOnItemClickListener; the row click handler in fillItem calls it directly.
	 */
	private OnItemClickListener itemClickListener;

	public WalletAdapter(int layoutResId, @Nullable List data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ChainCoin item) {
		fillItem(helper, item);
	}

	protected void fillItem(BaseViewHolder holder, ChainCoin data) {
		// The configured exchange rate picks which of the coin's precomputed fiat values to show,
		// always at two decimals with '≈' in front and the currency code after. For example, with
		// CNY selected the row shows '≈ ', then the two-decimal CNY value, then ' CNY'. If the
		// setting matches none of the eight branches, tv_qianshu is not set.
		if (AppConfig.getChainExchangeRate() == ChainExchangeRate.USD) {
			holder.setText(R.id.tv_qianshu, "≈ " + AppHelper.formatDouble(data.getWealthyusdDouble(), 2) + " USD");
		} else if (AppConfig.getChainExchangeRate() == ChainExchangeRate.CNY) {
			holder.setText(R.id.tv_qianshu, "≈ " + AppHelper.formatDouble(data.getWealthycnyDouble(), 2) + " CNY");
		} else if (AppConfig.getChainExchangeRate() == ChainExchangeRate.EUR) {
			holder.setText(R.id.tv_qianshu, "≈ " + AppHelper.formatDouble(data.getWealthyeurDouble(), 2) + " EUR");
		} else if (AppConfig.getChainExchangeRate() == ChainExchangeRate.GBP) {
			holder.setText(R.id.tv_qianshu, "≈ " + AppHelper.formatDouble(data.getWealthygbpDouble(), 2) + " GBP");
		} else if (AppConfig.getChainExchangeRate() == ChainExchangeRate.HKD) {
			holder.setText(R.id.tv_qianshu, "≈ " + AppHelper.formatDouble(data.getWealthyhkdDouble(), 2) + " HKD");
		} else if (AppConfig.getChainExchangeRate() == ChainExchangeRate.MYR) {
			holder.setText(R.id.tv_qianshu, "≈ " + AppHelper.formatDouble(data.getWealthymyrDouble(), 2) + " MYR");
		} else if (AppConfig.getChainExchangeRate() == ChainExchangeRate.KRW) {
			holder.setText(R.id.tv_qianshu, "≈ " + AppHelper.formatDouble(data.getWealthykrwDouble(), 2) + " KRW");
		} else if (AppConfig.getChainExchangeRate() == ChainExchangeRate.THB) {
			holder.setText(R.id.tv_qianshu, "≈ " + AppHelper.formatDouble(data.getWealthythbDouble(), 2) + " THB");
		}

		// The coin amount is formatted to six decimals, then passed through trimTrailingZeros.
		holder.setText(R.id.tv_bishu, NumberFormatUtils.trimTrailingZeros(AppHelper.formatDouble(data.getAmountDouble(),6)));
		// The short name 'ERC20(USDT)' is shown as just 'USDT'; every other name is shown
		// unchanged. getShortname() must be non-null for this equals call and the one below.
		if (data.getShortname().equals("ERC20(USDT)")){
			holder.setText(R.id.tv_name, "USDT");
		} else {
			holder.setText(R.id.tv_name, data.getShortname() + "");
		}

		// 'PAP' gets its logo from a fixed address. Every other coin gets one from
		// CommonUtils.getCoinLogoUrl, keyed on the upper-cased short name.
		if (data.getShortname().equals("PAP")){
			Glide.with(mContext)
					.load("http://www.tokenhost.example/image/logo.png")
					.into((ImageView) holder.getView(R.id.iv_head));
		} else {
			Glide.with(mContext)
					.load(CommonUtils.getCoinLogoUrl(data.getShortname().toUpperCase()))
					.into((ImageView) holder.getView(R.id.iv_head));
		}



		CommonUtils.setThrottledClickListener(holder.itemView, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is read at tap time rather than captured at bind, so it stays
				// correct when items above are inserted or removed without this row being rebound.
				itemClickListener.onItemClick(holder.getAdapterPosition());
			}
		});
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}
}
