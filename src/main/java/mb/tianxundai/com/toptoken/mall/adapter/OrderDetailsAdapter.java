/*
 * Renders the goods lines of one order. Each row shows the name, the quantity, either the specs or
 * a collapse label, a converted unit price and a line total. Prices are converted with the stored
 * "rate" preference and an optional discount rebate. The constructor flag tells whether each
 * bean's price is already per item or is a line total that must be divided by the count. Each bind
 * parses the bean strings and the preference again, so price, count, rate and any rebate must all
 * be numeric strings.
 */
package mb.tianxundai.com.toptoken.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.mall.model.OrderDetailsBean;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

/**
 * 订单详情中商品的适配器
 */

public class OrderDetailsAdapter extends BaseAdapter {
    private ArrayList<OrderDetailsBean.DetailsOrder> orders;//订单的bean类
    private Context context;
    /**
     * When true, getPrice is a per-item price; when false it is the whole line's price and is
     * divided by the count.
     */
    private boolean priceIsUnit;

    public OrderDetailsAdapter(Context context, ArrayList<OrderDetailsBean.DetailsOrder> orders, boolean priceIsUnit) {
        this.orders = orders;
        this.context = context;
        this.priceIsUnit = priceIsUnit;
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
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View conView, ViewGroup parent) {
        // A new holder is made only for a freshly inflated row; recycled rows take theirs from the
        // tag.
        ViewHolder viewHolder = null;
        if (conView == null) {
            conView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item1, null);
            viewHolder = new ViewHolder(conView);
            conView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) conView.getTag();
        }

        // Empty or null specs show the collapse label instead of the specs; both views are set in
        // each branch because rows are recycled.
        if (TextUtils.isEmpty(orders.get(position).getSpecs())) {//展示参数
            viewHolder.collapseText.setVisibility(View.VISIBLE);
            viewHolder.specsText.setVisibility(View.GONE);
        } else {
            viewHolder.collapseText.setVisibility(View.GONE);
            viewHolder.specsText.setVisibility(View.VISIBLE);
            viewHolder.specsText.setText(orders.get(position).getSpecs());
        }
        //商品的展示
        viewHolder.goodsName.setText(orders.get(position).getName());
        // The count is shown as "x3" for a count of 3.
        viewHolder.countText.setText("x" + orders.get(position).getCount());
        // Read on every bind, and it must hold a numeric string here, because it goes straight
        // into Double.parseDouble.
        String rate = PreferenceUtils.getString4(context, "rate");
        double cnyPrice = 0;
        // Each branch derives one item's converted price; the rebate is divided by 10, so a rebate
        // of 8 scales the price to 80 percent.
        if (priceIsUnit) {
            if (orders.get(position).getTopDiscount() != null && orders.get(position).getTopDiscount().getRebate() != null) {
                // Example: price 10, rate 7 and rebate 8 give 10 × 7 × 8 / 10 = 56.
                cnyPrice = Double.parseDouble(orders.get(position).getPrice()) * Double.parseDouble(rate) * Double.parseDouble(orders.get(position).getTopDiscount().getRebate()) / 10;
            } else
                cnyPrice = Double.parseDouble(orders.get(position).getPrice()) * Double.parseDouble(rate);
        } else {
            if (orders.get(position).getTopDiscount() != null && orders.get(position).getTopDiscount().getRebate() != null) {
                // The line price is first divided by the count. Example: price 30, count 3, rate 7
                // and rebate 9 give 10 × 7 × 9 / 10 = 63.
                cnyPrice = (Double.parseDouble(orders.get(position).getPrice())) / Integer.parseInt(orders.get(position).getCount()) * Double.parseDouble(rate)
                        * Double.parseDouble(orders.get(position).getTopDiscount().getRebate()) / 10;
            } else
                cnyPrice = (Double.parseDouble(orders.get(position).getPrice())) / Integer.parseInt(orders.get(position).getCount()) * Double.parseDouble(rate);
        }
        //展示商品的单价
        viewHolder.unitPriceUsd.setText(NumberFormatUtils.trimTrailingZeros(AppHelper.formatDouble(cnyPrice, 2)) + " TOP");
        // 展示商品的总价
        double total = Integer.parseInt(orders.get(position).getCount()) * cnyPrice;
        // The line total is the count times the per-item converted price, e.g. 3 × 63 = 189, shown
        // with the same formatting and " TOP" suffix as the unit price.
        viewHolder.totalUsd.setText(NumberFormatUtils.trimTrailingZeros(AppHelper.formatDouble(total, 2)) + " TOP");
        //展示商品的图片
        Glide.with(context).load(orders.get(position).getImage()).into(viewHolder.goodsImage);
        return conView;
    }

    /**
     * Caches the seven child views of one goods row.
     */
    class ViewHolder {
        private ImageView goodsImage;//商品的预览图
        private TextView goodsName;//商品的名字
        private TextView unitPriceUsd;//商品单价
        private TextView countText;//商品的数量
        private TextView totalUsd;//商品总价
        private TextView collapseText;//收起按钮的文字
        private TextView specsText;//参数名字

        public ViewHolder(View view) {
            goodsImage = (ImageView) view.findViewById(R.id.iv_goods_pic);
            goodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            unitPriceUsd = (TextView) view.findViewById(R.id.tv_goods_price_usd);
            countText = (TextView) view.findViewById(R.id.tv_goods_count);
            totalUsd = (TextView) view.findViewById(R.id.tv_total_usd);
            collapseText = (TextView) view.findViewById(R.id.tv_shouqi);
            specsText = (TextView) view.findViewById(R.id.tv_size);
        }
    }
}
