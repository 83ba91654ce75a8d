/*
 * Binds coin search results: convert casts each item to CoinListBean.DataBean and bindItem sets
 * the selection marker, the short name and the coin image. The image is loaded with Glide from the
 * item's URL.
 */
package mb.tianxundai.com.toptoken.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.bean.CoinListBean;

public class SearchAdapter extends BaseQuickAdapter {

    public boolean showUsd;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Each data item must be a CoinListBean.DataBean, or the cast fails.
        bindItem(baseViewHolder, (CoinListBean.DataBean) o);
    }

    public SearchAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindItem(BaseViewHolder holder, CoinListBean.DataBean dataBean) {
        // Both branches set the selected flag, so a reused row takes this item's state instead of
        // the previous one's.
        if (dataBean.isSelected()==true){
            ((ImageView)holder.getView(R.id.image_message)).setSelected(true);
        }else {
            ((ImageView)holder.getView(R.id.image_message)).setSelected(false);
        }
        holder.setText(R.id.tv_bi_name,dataBean.getShortName());
        // The image load runs asynchronously through Glide into iv_bi_img.
        Glide.with(mContext)
                .load(dataBean.getUrl())
                .into((ImageView) holder.getView(R.id.iv_bi_img));


    }
}
