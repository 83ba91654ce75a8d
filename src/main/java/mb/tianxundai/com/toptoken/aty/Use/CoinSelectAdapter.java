/*
 * Binds each coin entry into a list row with its selection state, a Glide-loaded icon and its
 * short name, and routes taps on the check image to the adapter's child-click listener.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.bean.ItelligentBean;

class CoinSelectAdapter extends BaseQuickAdapter<ItelligentBean.DataBean,BaseViewHolder> {

    public CoinSelectAdapter(int layoutResId, @Nullable List<ItelligentBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItelligentBean.DataBean item) {
        bindCoin(helper,item);
    }

    protected void bindCoin(BaseViewHolder holder,ItelligentBean.DataBean bean){
        // Both branches set the state explicitly because rows are recycled and must not keep a
        // previous item's selection.
        if (bean.isSelected()) {
            ((ImageView) holder.getView(R.id.image_message)).setSelected(true);
        } else {
            ((ImageView) holder.getView(R.id.image_message)).setSelected(false);
        }
        Glide.with(mContext).load(bean.getTopCoin().getUrl())
                .into((ImageView) holder.getView(R.id.iv_tu));
        holder.setText(R.id.tv_name,bean.getCoinShortName());
        // The check image is registered as a child view, so the host's child-click listener
        // receives taps on it.
        holder.addOnClickListener(R.id.image_message);
    }
}
