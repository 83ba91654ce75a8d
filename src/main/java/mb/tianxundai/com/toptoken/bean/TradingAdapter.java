/*
 * Binds one transaction record to a list row: an optional day header, the outgoing amount, time
 * and coin icon, the incoming amount and icon (or a fixed zero with a default icon), and the fee
 * text. The day header follows the isTwo flag, which the record screen sets on each row before the
 * list is shown.
 */
package mb.tianxundai.com.toptoken.bean;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;

class TradingAdapter extends BaseQuickAdapter<JiaoYiJiLuBean.DataBean, BaseViewHolder> {
    public TradingAdapter(int layoutResId, @Nullable List<JiaoYiJiLuBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiaoYiJiLuBean.DataBean item) {

        // isTwo alone decides the header. dateTime must have at least ten characters or substring
        // throws, and the header shows only those first ten.
        if (item.isTwo()) {
            helper.getView(R.id.tv_time_head).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_time_head, item.getDateTime().substring(0, 10));
        } else {
            helper.getView(R.id.tv_time_head).setVisibility(View.GONE);
        }
        if (item.getOutUserWalletCoin() != null) {
            // The amount text is set only when the coin has a short name; the time and icon are
            // set either way.
            if (item.getOutUserWalletCoin().getCoinShortName() != null) {
                helper.setText(R.id.tv_chu_num, String.format("%.2f", item.getOutAmount()) + " " + item.getOutUserWalletCoin().getCoinShortName());
            }
            helper.setText(R.id.tv_chu_time, item.getDateTime());
            Glide.with(mContext).load(item.getOutUserWalletCoin().getTopCoin().getUrl()).into((ImageView) helper.getView(R.id.iv_chu_head));
        }
        // %.2f rounds to two decimals, so an amount of 12.3456 shows as "12.35" followed by the
        // short name.
        if (item.getInUserWalletCoin() != null) {
            helper.setText(R.id.tv_ru_num, String.format("%.2f", item.getInAmount()) + " " + item.getInUserWalletCoin().getCoinShortName());
            Glide.with(mContext).load(item.getInUserWalletCoin().getTopCoin().getUrl()).into((ImageView) helper.getView(R.id.iv_ru_head));
        } else {
            // A record with no incoming coin still fills the row, with a zero amount and the
            // default coin icon.
            helper.setText(R.id.tv_ru_num, "0.00 TOP");
            Glide.with(mContext).load(R.mipmap.icon_bizhong_moren).into((ImageView) helper.getView(R.id.iv_ru_head));
        }
        // The fee is appended to the localized label as is, with no separator or number
        // formatting.
        helper.setText(R.id.tv_ru_time, mContext.getResources().getString(R.string.shouxufei) + item.getFee());
    }
}
