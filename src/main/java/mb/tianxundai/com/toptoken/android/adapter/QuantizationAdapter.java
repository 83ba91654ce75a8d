/*
 * Shows coins for intelligent quantization, each row with an icon loaded by Glide from its top
 * coin's URL and a short name. The image_message view's selected state mirrors the item's selected
 * flag. Taps on image_message go through BaseQuickAdapter's child-click callback.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.mvp.model.ItelligentBean;

/**
 * 智能量化
 */
public class QuantizationAdapter extends BaseQuickAdapter<ItelligentBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, ItelligentBean item) {
        fillItem(helper, item);
    }

    public QuantizationAdapter(int layoutResId, @Nullable List<ItelligentBean> data) {
        super(layoutResId, data);
    }

    protected void fillItem(BaseViewHolder helper, ItelligentBean item) {
        // Both branches set the state explicitly, so a recycled row never keeps the previous
        // item's selection.
        if (item.isSelected()) {
            ((ImageView) helper.getView(R.id.image_message)).setSelected(true);
        } else {
            ((ImageView) helper.getView(R.id.image_message)).setSelected(false);
        }
        // getTopCoin must return an object, since getUrl is called on it for every row.
        Glide.with(mContext).load(item.getTopCoin().getUrl()).into((ImageView) helper.getView(R.id.iv_tu));
        helper.setText(R.id.tv_name, item.getCoinShortName());
        // Registers image_message so the item-child click listener set on the adapter receives its
        // taps.
        helper.addOnClickListener(R.id.image_message);
    }
}
