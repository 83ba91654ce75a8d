/*
 * Binds each market entry into a BaseQuickAdapter row: coin short name, USD and CNY prices with
 * currency signs in front, an icon loaded by Glide, and the percent change, whose text view is put
 * in the selected state when the change is below zero.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.mvp.model.MarketInfo;

public class MarketAdapter extends BaseQuickAdapter<MarketInfo, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, MarketInfo item) {
        bindItem(helper,item);
    }

    public MarketAdapter(int layoutResId, @Nullable List<MarketInfo> data) {
        super(layoutResId, data);
    }

    protected void bindItem(BaseViewHolder holder, MarketInfo item) {
        holder.setText(R.id.item_tv_name, item.getCoinShortName());
        holder.setText(R.id.tv_meiyuan, "$" + item.getCurrentUsd());
        holder.setText(R.id.tv_renminbi, "￥" + item.getCurrentCny());
        // The default coin drawable is shown until the remote icon has loaded into the row image.
        Glide.with(mContext)
                .load(item.getIconUrl())
                .placeholder(mContext.getResources().getDrawable(R.drawable.coin_default))
                .into(((ImageView) holder.getView(R.id.iv_head)));
        holder.setText(R.id.item_tv_rose, item.getPercentChange() + "%");
        // negative change is shown with the selected (falling) style
        if (Double.parseDouble(item.getPercentChange()) < 0) {
            ((TextView) holder.getView(R.id.item_tv_rose)).setSelected(true);
        } else {
            ((TextView) holder.getView(R.id.item_tv_rose)).setSelected(false);
        }
    }

}
