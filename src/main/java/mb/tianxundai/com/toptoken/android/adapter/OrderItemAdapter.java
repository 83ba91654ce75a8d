/*
 * Binds each order in a list to a row showing the batch number, creation time, a buy or sell
 * label, symbol, total price cut to two decimals and a colored status label. It then makes the
 * whole row open a detail screen. The constructor's tradeType and sell values decide both the
 * direction of the label and the branch taken on click. An empty tradeType reverses the meaning of
 * fromOrderType compared with a non-empty one. The click target depends on side and status: status
 * 0 (or 0 and 1 on the paying side) opens the pay or buy-detail screen, and every other status
 * opens the cancel screen with type 1.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.wotc.WOTCBuyDetailActivity;
import mb.tianxundai.com.toptoken.android.activity.wotc.WOTCCancelActivity;
import mb.tianxundai.com.toptoken.android.activity.wotc.WOTCPayActivity;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class OrderItemAdapter extends BaseQuickAdapter<MyOrderData.ListBean, BaseViewHolder> {

    /**
     * When this is empty or null, fromOrderType "2" is labelled buy and the click branches on
     * fromOrderType. When it is set, "2" is labelled sell and the click branches on the sell flag
     * instead.
     */
    private String tradeType;
    /**
     * Read only when tradeType is non-empty, where it picks the pay-screen branch or the
     * buy-detail branch.
     */
    private boolean sell;
    public OrderItemAdapter(int layoutResId, List<MyOrderData.ListBean> lists, String tradeType, boolean sell) {
        super(layoutResId, lists);
        this.tradeType = tradeType;
        this.sell = sell;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderData.ListBean item) {
        // Delegates to fillItem, which is protected so a subclass can change how a row is bound
        // while keeping convert.
        fillItem(helper, item);
    }

    protected void fillItem(BaseViewHolder helper, MyOrderData.ListBean item) {
        helper.setText(R.id.otc_adapter_item_tv_num, item.getBatchNo());
        helper.setText(R.id.otc_adapter_item_tv_time, item.getCreateDate());

        if (TextUtils.isEmpty(tradeType)) {
            // Any fromOrderType other than "2" falls to the else label, including unexpected
            // values.
            if (item.getFromOrderType().equals("2")) {
                helper.setText(R.id.otc_adapter_item_tv_buy, "购买");
            } else {
                helper.setText(R.id.otc_adapter_item_tv_buy, "出售");
            }
        } else {
            if (item.getFromOrderType().equals("2")) {
                helper.setText(R.id.otc_adapter_item_tv_buy, "出售");
            } else {
                helper.setText(R.id.otc_adapter_item_tv_buy, "购买");
            }
        }

        helper.setText(R.id.otc_adapter_item_tv_type, item.getSymbol());
        // new BigDecimal parses the string exactly and RoundingMode.DOWN truncates toward zero, so
        // "12.349" shows as 12.34 and "-1.005" as -1.00. A string that is not a decimal number
        // makes the constructor throw NumberFormatException.
        helper.setText(R.id.otc_adapter_item_tv_money, new BigDecimal(item.getTotalPrice()).setScale(2, RoundingMode.DOWN).toPlainString());
        helper.setText(R.id.otc_adapter_item_tv_money_type, item.getLegalType());
        // Status sets both label and color: -3, -2 and -1 are the cancel labels in gray, 1 is paid
        // in dark gray, 2 is completed in blue, and 0 (unpaid) and 3 to 5 (the appeal states) are
        // red. Any other value leaves the status text and color as they were.
        if (item.getStatus() == -3) {
            helper.setText(R.id.otc_adapter_item_tv_status, "自动取消");
            helper.setTextColor(R.id.otc_adapter_item_tv_status, Color.parseColor("#999999"));
        } else if (item.getStatus() == -2) {
            helper.setText(R.id.otc_adapter_item_tv_status, "卖家取消");
            helper.setTextColor(R.id.otc_adapter_item_tv_status, Color.parseColor("#999999"));
        } else if (item.getStatus() == -1) {
            helper.setText(R.id.otc_adapter_item_tv_status, "买家取消");
            helper.setTextColor(R.id.otc_adapter_item_tv_status, Color.parseColor("#999999"));
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.otc_adapter_item_tv_status, "已付款");
            helper.setTextColor(R.id.otc_adapter_item_tv_status, Color.parseColor("#333333"));
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.otc_adapter_item_tv_status, "已完成");
            helper.setTextColor(R.id.otc_adapter_item_tv_status, Color.parseColor("#2588E9"));
        } else if (item.getStatus() == 0) {
            helper.setText(R.id.otc_adapter_item_tv_status, "未付款");
            helper.setTextColor(R.id.otc_adapter_item_tv_status, Color.parseColor("#E34F4F"));
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.otc_adapter_item_tv_status, "申诉中");
            helper.setTextColor(R.id.otc_adapter_item_tv_status, Color.parseColor("#E34F4F"));
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.otc_adapter_item_tv_status, "申诉完成");
            helper.setTextColor(R.id.otc_adapter_item_tv_status, Color.parseColor("#E34F4F"));
        } else if (item.getStatus() == 5) {
            helper.setText(R.id.otc_adapter_item_tv_status, "申诉失败");
            helper.setTextColor(R.id.otc_adapter_item_tv_status, Color.parseColor("#E34F4F"));
        }

        // The lambda captures the item from this bind and builds a fresh Intent on every click. It
        // is registered through CommonUtils.setThrottledClickListener.
        CommonUtils.setThrottledClickListener(helper.itemView, view -> {
            Intent intent = new Intent();
            if(TextUtils.isEmpty(tradeType)) {
                // With no tradeType, fromOrderType "1" (labelled sell) opens the pay screen for
                // status 0 or 1, with isPay and sell both false. For example, status 2 goes to the
                // cancel screen with status 2 and type 1.
                if (item.getFromOrderType().equals("1")) {
                    if (item.getStatus() == 0 || item.getStatus() == 1) {
                        intent.setClass(mContext, WOTCPayActivity.class);
                        intent.putExtra("isPay", false);
                        intent.putExtra("sell", false);
                        intent.putExtra("data", item);
                    } else {
                        intent.setClass(mContext, WOTCCancelActivity.class);
                        intent.putExtra("status", item.getStatus());
                        intent.putExtra("data", item);
                        intent.putExtra("sell", false);
                        intent.putExtra("type", 1);
                    }
                } else {
                    // In this branch only status 0 opens the buy-detail screen. Status 1 already
                    // goes to the cancel screen here, unlike the branch above.
                    if (item.getStatus() == 0) {
                        intent.setClass(mContext, WOTCBuyDetailActivity.class);
                        intent.putExtra("data", item);
                        intent.putExtra("sell", false);
                    } else {
                        intent.setClass(mContext, WOTCCancelActivity.class);
                        intent.putExtra("status", item.getStatus());
                        intent.putExtra("data", item);
                        intent.putExtra("sell", false);
                        intent.putExtra("type", 1);
                    }
                }
            }else{
                // With tradeType set, the sell flag picks the branch instead of fromOrderType, and
                // every extra carries sell true even when the flag is false.
                if(sell){
                    if (item.getStatus() == 0 || item.getStatus() == 1) {
                        intent.setClass(mContext, WOTCPayActivity.class);
                        intent.putExtra("isPay", false);
                        intent.putExtra("data", item);
                        intent.putExtra("sell", true);
                    } else {
                        intent.setClass(mContext, WOTCCancelActivity.class);
                        intent.putExtra("status", item.getStatus());
                        intent.putExtra("data", item);
                        intent.putExtra("sell", true);
                        intent.putExtra("type", 1);
                    }
                }else{
                    if (item.getStatus() == 0) {
                        intent.setClass(mContext, WOTCBuyDetailActivity.class);
                        intent.putExtra("sell", true);
                        intent.putExtra("data", item);
                    } else {
                        intent.setClass(mContext, WOTCCancelActivity.class);
                        intent.putExtra("status", item.getStatus());
                        intent.putExtra("data", item);
                        intent.putExtra("sell", true);
                        intent.putExtra("type", 1);
                    }
                }
            }
            // Every branch sets a target class, so an Intent is always started; mContext comes
            // from BaseQuickAdapter.
            mContext.startActivity(intent);
        });
    }
}
