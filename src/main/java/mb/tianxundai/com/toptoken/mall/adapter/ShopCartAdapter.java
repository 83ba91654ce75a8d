/*
 * Renders shopping cart rows with a selection checkbox, specs or a collapse label, the quantity, a
 * converted line price, an image and add, reduce and delete buttons. The cart list arrives through
 * setCarts and the edit flag through setEditMode, and both redraw the list. Quantity changes and
 * deletions are not applied here. Taps go to one OnCartActionListener, which receives the row's
 * count view and current checkbox state and must update the data and views itself. A listener must
 * be set before any button is tapped.
 */
package mb.tianxundai.com.toptoken.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.mall.model.MallShopCarBean;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;
import mb.tianxundai.com.toptoken.uitl.StringUtil;

/**
 * 购物车适配器
 */

public class ShopCartAdapter extends BaseAdapter {

    /**
     * Starts true, which hides the delete buttons until setEditMode(false) is called.
     */
    private boolean editMode = true;
    private List<MallShopCarBean.ListBean> carts;
    private Context context;

    private OnCartActionListener actionListener;

    public ShopCartAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference and redraws at once.
     */
    public void setCarts(List<MallShopCarBean.ListBean> carts) {
        this.carts = carts;
        notifyDataSetChanged();
    }

    public void setActionListener(OnCartActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before setCarts is
        // called.
        return carts == null ? 0 : carts.size();
    }

    @Override
    public Object getItem(int position) {
        // The list must be set before this is called.
        return carts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the row id.
        return position;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CartViewHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies the parent's layout parameters
            // but leaves adding the row to the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_cart_layout, parent, false);
            holder = new CartViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CartViewHolder) convertView.getTag();
        }

        // All bindings below read from this one bean.
        final MallShopCarBean.ListBean temp = carts.get(position);
        // The checkbox follows the bean's chosen flag; both branches set it because rows are
        // recycled.
        if (temp.isChoosed()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // Empty or null specs show the collapse label instead of the specs text.
        if (TextUtils.isEmpty(temp.getSpecs())) {
            holder.specsCollapse.setVisibility(View.VISIBLE);
            holder.specsText.setVisibility(View.GONE);
        } else {
            holder.specsCollapse.setVisibility(View.GONE);
            holder.specsText.setVisibility(View.VISIBLE);
            holder.specsText.setText(temp.getSpecs());
        }

        // The int count is turned into a string by appending it to an empty string.
        holder.countText.setText(temp.getCount() + "");
        holder.goodsName.setText(temp.getComName());

        // When the rate is empty or null, the price text is left as it is.
        String rate = PreferenceUtils.getString4(context, "rate");
        if (!TextUtils.isEmpty(rate)) {
            // The row shows a line price, not a unit price: price 5, rate 7 and count 2 give 70,
            // and a rebate of 8 then gives 70 × 8 / 10 = 56.
            double tempPrice = Double.parseDouble(temp.getPrice()) * Double.parseDouble(rate) * temp.getCount();
            if (temp.getTopDiscount() != null && temp.getTopDiscount().getRebate() != null) {
                holder.priceText.setText(NumberFormatUtils.trimTrailingZeros(AppHelper.formatDouble(tempPrice * Double.parseDouble(temp.getTopDiscount().getRebate()) / 10, 2)) + " TOP");
            } else {
                holder.priceText.setText(NumberFormatUtils.trimTrailingZeros(AppHelper.formatDouble(tempPrice, 2)) + " TOP");
            }
        }
        // The image is cleared when there is no URL, so a recycled row does not show the previous
        // item's picture.
        if (!StringUtil.isEmpty(temp.getImage())) {
            Glide.with(parent.getContext()).load(temp.getImage()).into(holder.goodsImage);
        } else {
            holder.goodsImage.setImageDrawable(null);
        }

        // Reads back the count text set above; a count of exactly "1" gives the reduce button the
        // lighter background.
        if (holder.countText.getText().toString().trim().equals("1"))
            holder.reduceButton.setBackgroundColor(Color.parseColor("#f7f7f7"));
        else
            holder.reduceButton.setBackgroundColor(Color.parseColor("#ededed"));
        // The handlers read the count view and checkbox of this row through this reference at tap
        // time.
        final CartViewHolder finalHolder = holder;
        CommonUtils.setOnClickListener(holder.addButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox state passed is the one on screen at tap time, which may differ
                // from the bean's chosen flag.
                actionListener.onIncrease(position, finalHolder.countText, finalHolder.checkBox.isChecked());

            }
        });
        CommonUtils.setOnClickListener(holder.reduceButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                actionListener.onDecrease(position, finalHolder.countText, finalHolder.checkBox.isChecked());
            }
        });
        CommonUtils.setOnClickListener(holder.deleteButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion is left to the listener, which gets only the row position.
                actionListener.onDelete(position);
            }
        });
        // Edit mode hides the delete button and normal mode shows it; both branches run because
        // rows are recycled.
        if (editMode) {
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Increase and decrease receive the row's count TextView so the listener can update it
     * directly, along with whether the row is checked.
     */
    public interface OnCartActionListener {
        void onDelete(int position);

        void onIncrease(int position, TextView countText, boolean isCheck);

        void onDecrease(int position, TextView countText, boolean isCheck);
    }

    /**
     * Holds the root view and the child views of one cart row, found once per inflated row.
     */
    class CartViewHolder {
        View itemView;
        CheckBox checkBox;
        ImageView goodsImage;
        TextView reduceButton;
        TextView addButton;
        TextView specsCollapse;
        TextView specsText;
        TextView goodsName;
        TextView priceText;
        TextView countText;
        LinearLayout editLayout;
        ImageView deleteButton;

        public CartViewHolder(View convertView) {
            this.itemView = convertView;
            checkBox = (CheckBox) convertView.findViewById(R.id.ck_chose);
            goodsImage = (ImageView) convertView.findViewById(R.id.iv_show_pic);
            reduceButton = (TextView) convertView.findViewById(R.id.tv_reduce);
            addButton = (TextView) convertView.findViewById(R.id.tv_add);
            specsCollapse = (TextView) convertView.findViewById(R.id.tv_shouqi);
            specsText = (TextView) convertView.findViewById(R.id.tv_size);
            goodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
            priceText = (TextView) convertView.findViewById(R.id.tv_goods_price_usd);
            countText = (TextView) convertView.findViewById(R.id.tv_buy_count);
            editLayout = (LinearLayout) convertView.findViewById(R.id.rl_edit);
            deleteButton = (ImageView) convertView.findViewById(R.id.iv_delete);
        }
    }

}
