/*
 * Binds quantitative earnings records to list rows. convert passes each item to bindQuantitative,
 * which shows a date header only for items flagged by isTwo, then fills the name, time, amount and
 * icon. The name and the icon both depend on the same null chain through the wallet coin, its top
 * coin and that coin's short name.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.bean.QuantitativeListBean;

/**
 * 量化收益列表适配器
 */
class QuantitativeListAdapter extends BaseQuickAdapter<QuantitativeListBean.DataBean, BaseViewHolder> {

    public QuantitativeListAdapter(int layoutResId, @Nullable List<QuantitativeListBean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, QuantitativeListBean.DataBean item) {
        bindQuantitative(helper, item);
    }

    protected void bindQuantitative(BaseViewHolder helper, QuantitativeListBean.DataBean item) {
        if (item.isTwo()) {
            ((TextView) helper.getView(R.id.tv_time_head)).setVisibility(View.VISIBLE);
            // The header keeps the first ten characters of dateTime, so a dateTime shorter than
            // ten characters throws StringIndexOutOfBoundsException.
            helper.setText(R.id.tv_time_head, item.getDateTime().substring(0, 10));
        } else {
            ((TextView) helper.getView(R.id.tv_time_head)).setVisibility(View.GONE);
        }
        // Name and icon are set only when wallet coin, top coin and short name all exist;
        // otherwise both are cleared.
        if (item.getUserWalletCoin() != null && item.getUserWalletCoin().getTopCoin() != null && item.getUserWalletCoin().getTopCoin().getShortName() != null)
            helper.setText(R.id.tv_name, item.getUserWalletCoin().getTopCoin().getShortName() + mContext.getResources().getString(R.string.danshouyi));
        else
            helper.setText(R.id.tv_name, "");
        helper.setText(R.id.tv_time, item.getDateTime());
        // The amount goes through Double.valueOf and then "%.2f", so a value of 3.14159 shows as
        // 3.14 with "TOP" appended. A non-numeric amount throws here.
        helper.setText(R.id.tv_shuliang, mContext.getResources().getString(R.string.shuliang) + "：" + String.format("%.2f", Double.valueOf(item.getAmount())) + "TOP");
        // This reuses the name condition. Loading a null model clears the image view, so a
        // recycled row does not keep the icon of the item it showed before.
        if (item.getUserWalletCoin() != null && item.getUserWalletCoin().getTopCoin() != null && item.getUserWalletCoin().getTopCoin().getShortName() != null)
            Glide.with(mContext).load(item.getUserWalletCoin().getTopCoin().getUrl())
                    .into((ImageView) helper.getView(R.id.iv_tu));
        else
            Glide.with(mContext).load((String) null)
                    .into((ImageView) helper.getView(R.id.iv_tu));

    }

}
