/*
 * Binds OTC orders into rows showing direction, trading pair, creation time, minimum price cut to
 * two decimals, total volume, completion rate, payment-method icons and a status control. Each
 * bind attaches three throttled click handlers: one passes the order id to OrderSelectListener,
 * one opens WOTCOrderActivity with the id and a sell flag, and one launches OrderDetailActivity.
 * mContext must be an Activity for that launch cast to work.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.accept.OrderDetailActivity;
import mb.tianxundai.com.toptoken.android.activity.wotc.WOTCOrderActivity;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderData.ListBean, BaseViewHolder> {

    /**
     * Must be set through setListener before the otc_my_order_item_tv_xj control is tapped,
     * because its handler calls it without a null check.
     */
    private OrderSelectListener listener;

    @Override
    public void convert(BaseViewHolder helper, MyOrderData.ListBean item) {
        bindItem(helper,item);
    }

    public void setListener(OrderSelectListener listener) {
        this.listener = listener;
    }

    public MyOrderAdapter(int i, List list) {
        super(i, list);
    }

    public void bindItem(BaseViewHolder holder, MyOrderData.ListBean item) {
        // exType 1 gets the wotc_mai_in label and is later opened with sell false; every other
        // exType gets wotc_mai_out and sell true.
        if (item.getExType() == 1) {
            holder.setText(R.id.otc_my_order_item_tv_type, mContext.getResources().getString(R.string.wotc_mai_in));
        } else {
            holder.setText(R.id.otc_my_order_item_tv_type, mContext.getResources().getString(R.string.wotc_mai_out));
        }
        holder.setText(R.id.tv_zhifu, mContext.getResources().getString(R.string.wotc_zhifu) + ":  ");
        holder.setText(R.id.otc_my_order_item_tv_name, item.getSymbol() + "/" + item.getSupportCurrencyCode());

        holder.setText(R.id.otc_my_order_item_tv_time, item.getCreateDate());
        // Sums getVolume, getLockVolume and getSuccessVolume in BigDecimal before converting to
        // double, so 1.5 + 0.5 + 3 gives 5.0.
        double totalVolume = new BigDecimal(item.getVolume()).add(new BigDecimal(item.getLockVolume())).add(new BigDecimal(item.getSuccessVolume())).doubleValue();
        // RoundingMode.DOWN truncates instead of rounding: a minimum price of 12.349 with currency
        // code CNY shows as "12.34(CNY)".
        holder.setText(R.id.otc_my_order_item_tv_price, new java.math.BigDecimal(item.getMinPrice()).setScale(2, RoundingMode.DOWN).toPlainString() + "(" + item.getSupportCurrencyCode() + ")");
        holder.setText(R.id.otc_my_order_item_tv_amount, NumberFormatUtils.trimTrailingZeros("" + totalVolume));
        holder.setText(R.id.otc_my_order_item_tv_amount_type, item.getSymbol());
        holder.setText(R.id.otc_my_order_item_tv_deal, mContext.getResources().getString(R.string.wotc_chengjiaolv) + item.getCompleteRate() + "%");

        if (item.getSupportPayType() != null) {
            // Tokens must match exactly: "1,3" shows the wechat and bank icons and hides ali, but
            // "1, 3" does not match "3" because of the space. In BaseQuickAdapter, setGone(id,
            // true) makes a view visible and false makes it gone.
            String[] supportPayType = item.getSupportPayType().split(",");

            if (Arrays.asList(supportPayType).contains("1")) {
                holder.setGone(R.id.otc_my_order_item_iv_wechat, true);
            } else {

                holder.setGone(R.id.otc_my_order_item_iv_wechat, false);
            }
            if (Arrays.asList(supportPayType).contains("2")) {

              holder.setGone(R.id.otc_my_order_item_iv_ali, true);
            } else {
                holder.setGone(R.id.otc_my_order_item_iv_ali, false);

            }
            if (Arrays.asList(supportPayType).contains("3")) {

                holder.setGone(R.id.otc_my_order_item_iv_bank, true);
            } else {
                holder.setGone(R.id.otc_my_order_item_iv_bank, false);

            }
        } else {
            holder.setGone(R.id.otc_my_order_item_iv_wechat, false);
            holder.setGone(R.id.otc_my_order_item_iv_ali, false);
            holder.setGone(R.id.otc_my_order_item_iv_bank, false);
        }
        TextView yxj = holder.getView(R.id.otc_my_order_item_tv_yxj);
        // On first bind the view's original ColorStateList is cached in a tag keyed by its own id.
        // Status 3 restores it after a recycled row was painted in the fixed color.
        if (yxj.getTag(R.id.otc_my_order_item_tv_yxj) == null) {
            yxj.setTag(R.id.otc_my_order_item_tv_yxj, yxj.getTextColors());
        }
        // Status 3 shows the wotc_yixiajia text in the original colors and hides the
        // otc_my_order_item_ll_xj layout. Any other status shows top_order_list in the fixed color
        // and shows that layout.
        if (item.getStatus() == 3) {
            holder.setText(R.id.otc_my_order_item_tv_yxj, mContext.getResources().getString(R.string.wotc_yixiajia));
            yxj.setTextColor((ColorStateList) yxj.getTag(R.id.otc_my_order_item_tv_yxj));
            holder.setGone(R.id.otc_my_order_item_ll_xj, false);
        } else {
            holder.setText(R.id.otc_my_order_item_tv_yxj, mContext.getResources().getString(R.string.top_order_list));
            holder.setTextColor(R.id.otc_my_order_item_tv_yxj, Color.parseColor("#E35151"));
            holder.setGone(R.id.otc_my_order_item_ll_xj, true);
        }
        // Listeners are set again on every bind, so each lambda captures the item now shown in
        // this recycled row.
        CommonUtils.setThrottledClickListener(holder.getView(R.id.otc_my_order_item_tv_xj), v -> {
            listener.onSelect(item.getId());
        });
        CommonUtils.setThrottledClickListener(holder.getView(R.id.otc_my_order_item_tv_yxj), v -> {
            Intent intent = new Intent(mContext, WOTCOrderActivity.class);
            intent.putExtra("id", item.getId());
            if (item.getExType() == 1) {
                intent.putExtra("sell", false);
            } else {
                intent.putExtra("sell", true);
            }
            mContext.startActivity(intent);
        });
        CommonUtils.setThrottledClickListener(holder.getView(R.id.otc_my_order_item_tv_ck), v -> {
            OrderDetailActivity.launch((Activity) mContext, item);
        });
    }

    public interface OrderSelectListener {
        void onSelect(String model);
    }

}
