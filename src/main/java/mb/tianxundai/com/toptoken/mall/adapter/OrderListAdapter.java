/*
 * Lists a user's orders one per row, with a status label picked from the status code, the date and
 * the goods name. It also shows a quantity, a converted unit price, a total and a pay button. The
 * quantity is the order price divided by the unit price and rounded down. The unit price is
 * converted with the "rate" preference and an optional rebate, and the total is the quantity times
 * that figure. Only status "0" shows the pay button. The same quantity and price are captured by
 * the button's handler, so BuildOrderActivity receives the total shown in the row. The adapter
 * keeps the list reference passed to the constructor.
 */
package mb.tianxundai.com.toptoken.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.mall.model.OrderListBean;
import mb.tianxundai.com.toptoken.mall.ui.BuildOrderActivity;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

/**
 * 订单的适配器
 */

public class OrderListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<OrderListBean> orders;

    public OrderListAdapter(ArrayList<OrderListBean> data, Context context) {
        this.orders = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // A new holder is made only for a freshly inflated row; recycled rows reuse the tagged
        // one.
        OrderViewHolder orderViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_item, null);
            orderViewHolder = new OrderViewHolder(convertView);
            convertView.setTag(orderViewHolder);
        } else {
            orderViewHolder = (OrderViewHolder) convertView.getTag();
        }

        // The status must be non-null, because equals is called on it.
        final String status = orders.get(i).getStatus();
        // Codes "0" to "3" each get their own label, while "-1" and "-2" share the rescinded
        // label.
        if (status.equals("0")) {
            orderViewHolder.stateText.setText(context.getString(R.string.pending_payment));
        } else if (status.equals("1")) {
            orderViewHolder.stateText.setText(context.getString(R.string.pending_send));
        } else if (status.equals("2")) {
            orderViewHolder.stateText.setText(context.getString(R.string.tv_be_receive));
        } else if (status.equals("3")) {
            orderViewHolder.stateText.setText(context.getString(R.string.confirm_receipt));
        } else if (status.equals("-1")) {
            orderViewHolder.stateText.setText(context.getString(R.string.rescinded));
        } else if (status.equals("-2")) {
            orderViewHolder.stateText.setText(context.getString(R.string.rescinded));
        } else {
            // Unknown codes clear the label, so a recycled row does not keep the previous order's
            // status.
            orderViewHolder.stateText.setText("");
        }
        orderViewHolder.dateText.setText(orders.get(i).getDate());
        orderViewHolder.nameText.setText(orders.get(i).getName());
        // Quantity is price ÷ unit price, rounded toward zero: price 25 and unit price 10 give 2.
        // A unit price of 0 gives 0 instead of dividing, since BigDecimal.divide throws on a zero
        // divisor.
        int amount = Double.parseDouble(orders.get(i).getOnePrice()) == 0 ? 0 : BigDecimal.valueOf(Double.parseDouble(orders.get(i).getPrice())).divide(BigDecimal.valueOf(Double.parseDouble(orders.get(i).getOnePrice())), 0, RoundingMode.DOWN).intValue();
        // Without specs the quantity reads "x2" and the collapse label shows; with specs "Red" it
        // reads "Red x2".
        if (TextUtils.isEmpty(orders.get(i).getSpecs())) {
            orderViewHolder.quantityText.setText("x" + amount);
            orderViewHolder.collapseText.setVisibility(View.VISIBLE);
        } else {
            orderViewHolder.quantityText.setText(orders.get(i).getSpecs() + " x" + amount);
            orderViewHolder.collapseText.setVisibility(View.GONE);
        }
        double tempPrice = 0;
        String rate = PreferenceUtils.getString4(context, "rate");
        // A null or empty rate leaves tempPrice at 0, so the unit price and the total are both
        // computed from 0.
        if (!TextUtils.isEmpty(rate)) {
            if (orders.get(i).getTopDiscount() != null && orders.get(i).getTopDiscount().getRebate() != null) {
                // Example: unit price 10, rate 7 and rebate 8 give 10 × 7 × 8 / 10 = 56; the
                // rebate is divided by 10, so 8 means 80 percent.
                tempPrice = Double.parseDouble(orders.get(i).getOnePrice()) * Double.parseDouble(rate) * Double.parseDouble(orders.get(i).getTopDiscount().getRebate()) / 10;
            } else
                tempPrice = Double.parseDouble(orders.get(i).getOnePrice()) * Double.parseDouble(rate);
        }
        orderViewHolder.unitPriceText.setText(NumberFormatUtils.trimTrailingZeros(AppHelper.formatDouble(tempPrice, 2)) + " TOP");
        // The quantity sits between two string resources.
        orderViewHolder.amountText.setText(context.getString(R.string.amount_payable_total) + amount + context.getString(R.string.amount_payable));
        // Example: quantity 2 and unit price 56 give 112.
        orderViewHolder.totalText.setText(NumberFormatUtils.trimTrailingZeros(AppHelper.formatDouble(amount * tempPrice, 2)) + " TOP");
        Glide.with(context).load(orders.get(i).getImage()).into(orderViewHolder.goodsImage);
        // Both branches set visibility, because a recycled row may have shown the button for an
        // earlier order.
        if (status.equals("0")) {
            orderViewHolder.payButton.setText(context.getString(R.string.to_pay));
            orderViewHolder.payButton.setTextColor(Color.parseColor("#E96258"));
            orderViewHolder.payButton.setBackgroundResource(R.drawable.shape_mall_state);
            orderViewHolder.payButton.setVisibility(View.VISIBLE);
        } else {
            orderViewHolder.payButton.setVisibility(View.GONE);
        }

        // tempPrice is assigned more than once, so the anonymous listener captures these final
        // copies instead.
        final int finalAmount = amount;
        final double finalTempPrice = tempPrice;
        CommonUtils.setOnClickListener(orderViewHolder.payButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is read again from the list when the button is tapped, not taken from
                // the value captured at bind time.
                if (orders.get(i).getStatus().equals("0")) {
                    Intent pay = new Intent(context, BuildOrderActivity.class);
                    pay.putExtra("orderid", orders.get(i).getPayId());
                    // The bean is cast to Serializable, so OrderListBean must implement it or the
                    // cast throws.
                    pay.putExtra("orders", (Serializable) orders.get(i));
                    // The total is formatted to two decimals and parsed back, so the formatted
                    // text must be a plain number string; for quantity 2 and unit price 56 this
                    // passes 112.0.
                    pay.putExtra("tatal_cny", Double.parseDouble(AppHelper.formatDouble(finalTempPrice * finalAmount, 2)));
                    pay.putExtra("type","pending");
                    context.startActivity(pay);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the ten child views of one order row.
     */
    class OrderViewHolder {
        private ImageView goodsImage;//商品的预览图
        private TextView dateText;//订单的时间
        private TextView stateText;//订单的状态
        private TextView nameText;//商品的名字
        private TextView unitPriceText;//商品的单价
        private TextView quantityText;//商品的数量
        private TextView amountText;//商品的总数量
        private TextView totalText;//商品的总价
        private TextView payButton;//支付的按钮
        private TextView collapseText;//无商品参数就显示收起

        public OrderViewHolder(View view) {
            goodsImage = (ImageView) view.findViewById(R.id.iv_goods_pic);
            dateText = (TextView) view.findViewById(R.id.tv_date);
            stateText = (TextView) view.findViewById(R.id.tv_order_state);
            nameText = (TextView) view.findViewById(R.id.tv_goods_name);
            unitPriceText = (TextView) view.findViewById(R.id.tv_goods_price_usd);
            quantityText = (TextView) view.findViewById(R.id.tv_goods_count);
            amountText = (TextView) view.findViewById(R.id.tv_goods_count1);
            totalText = (TextView) view.findViewById(R.id.tv_total_usd);
            payButton = (TextView) view.findViewById(R.id.tv_state);
            collapseText = (TextView) view.findViewById(R.id.tv_shouqi);
        }
    }
}
