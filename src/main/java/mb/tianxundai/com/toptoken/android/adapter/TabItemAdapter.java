/*
 * Binds order listings (MyOrderData.ListBean) into the rows of a BaseQuickAdapter list. Each row
 * shows the seller name, trade stats, unit price, a min–max money limit, available volume,
 * accepted payment icons and a buy or sell button. convert hands each item to fillItem, which
 * compares the listing's user id with the current user's id to decide whether the button appears
 * at all. Button taps go to the OnBuyClickListener set through setOnBuyClickListener, while
 * tapping the seller name opens AcceptanceActivity for that seller. Both taps go through
 * CommonUtils' throttled click helper.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.accept.AcceptanceActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;

public class TabItemAdapter extends BaseQuickAdapter<MyOrderData.ListBean, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, MyOrderData.ListBean item) {
        fillItem(helper, item);
    }

    public interface OnBuyClickListener {

        void onBuyClick(MyOrderData.ListBean info);

    }

    public void setOnBuyClickListener(OnBuyClickListener listener) {

        buyClickListener = listener;
    }

    /**
     * Set by setOnBuyClickListener; the button handler in fillItem calls it directly with the
     * row's item.
     */
    private OnBuyClickListener buyClickListener;

    public TabItemAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void fillItem(BaseViewHolder holder, MyOrderData.ListBean helper) {

        holder.setText(R.id.otc_adapter_item_tv_name, helper.getSellerName());
        // In BaseViewHolder, setGone(id, true) shows a view and false hides it. So the trade
        // button is hidden on the current user's own listings and shown on everyone else's.
        if (UserHelper.getUserId2().equals(helper.getUserId())) {
            holder.setGone(R.id.otc_adapter_item_tv_buy, false);
        } else {
            holder.setGone(R.id.otc_adapter_item_tv_buy, true);
            // An exType of 1 labels the button with the sell string; every other value gets the
            // buy string.
            if (helper.getExType() == 1){
                holder.setText(R.id.otc_adapter_item_tv_buy, R.string.wotc_sell_);
            } else {
                holder.setText(R.id.otc_adapter_item_tv_buy, R.string.wotc_buy_);
            }
        }
        holder.setText(R.id.tv_zhifu, mContext.getResources().getString(R.string.wotc_zhifu) + ":" + "  ");
        holder.setText(R.id.tv_xiane, mContext.getResources().getString(R.string.wotc_xiane) + ":" + "  ");
        holder.setText(R.id.otc_adapter_item_tv_deal, helper.getTotalCompleteTime());
        holder.setText(R.id.otc_adapter_item_tv_deally, helper.getCompleteRate() + "%");
        // The price is cut, not rounded, to two decimals with ROUND_DOWN. toPlainString keeps the
        // output free of exponent form.
        holder.setText(R.id.otc_adapter_item_tv_total_money, new BigDecimal(helper.getMinPrice()).setScale(2, BigDecimal.ROUND_DOWN).toPlainString());
        holder.setText(R.id.otc_adapter_item_tv_total_money_type, helper.getSupportCurrencyCode());
        // The lower limit is the listing's own minMoney, truncated the same way.
        String Min = new BigDecimal(helper.getMinMoney()).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
        // The upper limit is unit price times volume, truncated to two decimals. For example,
        // price 6.999 and volume 10 give 69.990, which is cut to 69.99.
        String Max = new BigDecimal(helper.getMinPrice()).multiply(new BigDecimal(helper.getVolume())).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
        holder.setText(R.id.otc_adapter_item_tv_total_money_min, Min);
        holder.setText(R.id.otc_adapter_item_tv_total_money_max, Max);
        holder.setText(R.id.otc_adapter_item_tv_total_money_type2, helper.getSupportCurrencyCode());
        // The volume is parsed as a double first, so a string such as '10.500' becomes '10.5'
        // before trimTrailingZeros sees it. Non-numeric text throws NumberFormatException here.
        String volume = "" + Double.parseDouble(helper.getVolume());
        holder.setText(R.id.otc_adapter_item_tv_total_amount, NumberFormatUtils.trimTrailingZeros(volume));
        holder.setText(R.id.otc_adapter_item_tv_total_amount_type, helper.getSymbol());


        if (helper.getSupportPayType() != null) {
            // Supported pay types are a comma-separated code list. Codes '1', '2' and '3' toggle
            // the wechat, ali and bank icons. They are matched as whole tokens, so '12' does not
            // count as '1'.
            String[] types = helper.getSupportPayType().split(",");
            if (Arrays.asList(types).contains("1")) {
                holder.setGone(R.id.otc_adapter_item_iv_wechat, true);
            } else {
                holder.setGone(R.id.otc_adapter_item_iv_wechat, false);
            }
            if (Arrays.asList(types).contains("2")) {
                holder.setGone(R.id.otc_adapter_item_iv_ali, true);
            } else {
                holder.setGone(R.id.otc_adapter_item_iv_ali, false);
            }
            if (Arrays.asList(types).contains("3")) {
                holder.setGone(R.id.otc_adapter_item_iv_bank, true);
            } else {
                holder.setGone(R.id.otc_adapter_item_iv_bank, false);
            }
        }


        // Both listeners are set again on every bind, so a reused row always acts on the item it
        // now shows; the lambdas capture that item.
        CommonUtils.setThrottledClickListener(holder.getView(R.id.otc_adapter_item_tv_buy), v -> buyClickListener.onBuyClick(helper));
        CommonUtils.setThrottledClickListener(holder.getView(R.id.otc_adapter_item_tv_name), v -> {
            Intent intent = new Intent(mContext, AcceptanceActivity.class);
            // AcceptanceActivity receives the seller's user id under the extra key 'id'.
            intent.putExtra("id", helper.getUserId());
            mContext.startActivity(intent);
        });

    }

}
