/*
 * Binds market quote rows: each item is cast to MarketBean.DataBean and fills its row with the
 * short name, USD and CNY prices, icon and percent change, while setData swaps the list the
 * adapter reads from.
 */
package mb.tianxundai.com.toptoken.fgt;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.bean.MarketBean;

class MarketAdapter2 extends BaseQuickAdapter {

    public MarketAdapter2(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every entry in the data list must be a MarketBean.DataBean, or this cast throws
        // ClassCastException.
        bindItem(helper, (MarketBean.DataBean) item);
    }

    protected void bindItem(BaseViewHolder helper, MarketBean.DataBean item) {
        helper.setText(R.id.item_tv_name, item.getCoinShortName());
        helper.setText(R.id.tv_meiyuan, "$" + item.getCurrentUsd());
        helper.setText(R.id.tv_renminbi, "\uffe5" + item.getCurrentCny());
        Glide.with(mContext).load(item.getIconUrl()).placeholder(mContext.getResources().getDrawable(R.drawable.coin_default)).into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.item_tv_rose, item.getPercentChange() + "%");
        // A negative change such as -3 sets the rose text to selected, and zero or any rise clears
        // it. Both branches set the flag, so a reused row never keeps an earlier item's state.
        if (item.getPercentChange() < 0) {
            ((TextView) helper.getView(R.id.item_tv_rose)).setSelected(true);
        } else {
            ((TextView) helper.getView(R.id.item_tv_rose)).setSelected(false);
        }
    }

    public void setData(List<MarketBean.DataBean> dataList) {
        mData = dataList;
    }
}
