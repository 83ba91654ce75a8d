/*
 * Binds search results for coins into a BaseQuickAdapter list: convert casts each item to
 * GuanCoinListBean.DataBean and hands it to bindItem. That method sets the icon's selected state,
 * the name, and the USD and CNY prices, then loads the coin icon with Glide.
 */
package mb.tianxundai.com.toptoken.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.bean.GuanCoinListBean;

public class SearcGUanAdapter extends BaseQuickAdapter {

    public boolean showUsd;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The cast assumes every item in the data list is a GuanCoinListBean.DataBean; any other
        // type throws ClassCastException.
        bindItem(baseViewHolder, (GuanCoinListBean.DataBean) o);
    }

    public SearcGUanAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindItem(BaseViewHolder holder, GuanCoinListBean.DataBean dataBean) {
        // Sets the selected state in both branches, so a reused row never keeps the previous
        // item's state.
        if (dataBean.isSelected()==true){
            ((ImageView)holder.getView(R.id.item_tv_rose)).setSelected(true);
        }else {
            ((ImageView)holder.getView(R.id.item_tv_rose)).setSelected(false);
        }
        holder.setText(R.id.item_tv_name,dataBean.getBase());
        // Both prices are always shown, each with its currency symbol prepended, regardless of the
        // showUsd field.
        holder.setText(R.id.tv_my, "$" + dataBean.getCurrentUsd());//美金
        holder.setText(R.id.tv_reb,"￥" + dataBean.getCurrentCny());//人民币
        // Glide loads the icon URL asynchronously into the row's ImageView, using the adapter's
        // mContext.
        Glide.with(mContext)
                .load(dataBean.getIconUrl())
                .into((ImageView) holder.getView(R.id.iv_bi_img));


    }
}
