/*
 * Binds market quote rows. Each row shows the coin short name, the USD price after "$", the CNY
 * price after "￥", and the percent change followed by "%". The coin icon is loaded by Glide from
 * its URL. The change view's selected state marks a falling price.
 */
package mb.tianxundai.com.toptoken.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.bean.MarketBean;

public class MarketAdapter extends BaseQuickAdapter<MarketBean.DataBean,BaseViewHolder> {


    protected MarketAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MarketBean.DataBean dataBean) {
         bindMarket(baseViewHolder,dataBean);

    }

    /**
     * 绑定行情列表数据
     */
    protected void bindMarket(BaseViewHolder helper, final MarketBean.DataBean item) {
        helper.setText(R.id.item_tv_name, item.getCoinShortName());
        helper.setText(R.id.tv_meiyuan, "$"+item.getCurrentUsd());
        helper.setText(R.id.tv_renminbi, "￥"+item.getCurrentCny());
        // The coin_default drawable is shown while the icon URL loads.
        Glide.with(mContext).load(item.getIconUrl())
                .placeholder(mContext.getResources().getDrawable(R.drawable.coin_default)).into((ImageView)helper.getView(R.id.iv_head));
        helper.setText(R.id.item_tv_rose, item.getPercentChange()+"%");

        // A negative change sets the view selected; zero or a rise clears it. Clearing matters
        // because a recycled row may still carry the selected state from an earlier item.
        if (item.getPercentChange()<0){
            ((TextView)helper.getView(R.id.item_tv_rose)).setSelected(true);
        }else {
            ((TextView)helper.getView(R.id.item_tv_rose)).setSelected(false);
        }

    }

}
