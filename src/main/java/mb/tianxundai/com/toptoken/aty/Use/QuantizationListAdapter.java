/*
 * Binds quantization operation records (open, close, append) to list rows. convert passes each
 * item to bindQuantization, which shows a date header for isTwo items and fills time, amount, coin
 * name and an optional fee. It then picks the icon and title from the exact operate text.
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
import mb.tianxundai.com.toptoken.bean.LiangHuaBean;
import mb.tianxundai.com.toptoken.common.AppHelper;

/**
 * 量化操作记录适配器
 */
class QuantizationListAdapter extends BaseQuickAdapter<LiangHuaBean.DataBean, BaseViewHolder> {

    public QuantizationListAdapter(int layoutResId, @Nullable List<LiangHuaBean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LiangHuaBean.DataBean item) {
        bindQuantization(helper, item);
    }

    protected void bindQuantization(BaseViewHolder helper, LiangHuaBean.DataBean item) {
        if (item.isTwo()) {
            ((TextView) helper.getView(R.id.tv_time_head)).setVisibility(View.VISIBLE);
            // Takes the first ten characters of datetime as the header, so a shorter string
            // throws.
            helper.setText(R.id.tv_time_head, item.getDatetime().substring(0, 10));
        } else {
            ((TextView) helper.getView(R.id.tv_time_head)).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_time, item.getDatetime());
        // The amount is formatted through AppHelper with the argument 6, unlike the two-decimal
        // format used in the earnings list.
        helper.setText(R.id.tv_shuliang, mContext.getResources().getString(R.string.shuliang) + "：" + AppHelper.formatDouble(item.getAmount(),6));
        // userWalletCoin is dereferenced without a check here and in every operate branch, so it
        // must be non-null.
        helper.setText(R.id.shuliangtype, item.getUserWalletCoin().getCoinShortName());
        // Both fee views are set on every bind because rows are recycled. A null fee hides the
        // label and the value together.
        if (item.getFee() == null){
            helper.setVisible(R.id.tv_fuwufei,false).setVisible(R.id.tv_fuwunm,false);
        }else{
            helper.setVisible(R.id.tv_fuwufei,true).setVisible(R.id.tv_fuwunm,true);
            // The fee is concatenated as it is, with no number formatting, plus a "TOP" suffix.
            helper.setText(R.id.tv_fuwunm,item.getFee()+"TOP");
        }

        // operate must be non-null and match one of three literal strings. Any other value leaves
        // the icon and tv_name as the recycled row last set them.
        if (item.getOperate().equals("开启")) {
            Glide.with(mContext).load(R.mipmap.top_jilv_open)
                    .into((ImageView) helper.getView(R.id.iv_tu));
            helper.setText(R.id.tv_name, item.getUserWalletCoin().getCoinShortName() + " " + mContext.getResources().getString(R.string.open));

        } else if (item.getOperate().equals("关闭")) {
            Glide.with(mContext).load(R.mipmap.icon_jilv_guan)
                    .into((ImageView) helper.getView(R.id.iv_tu));
            helper.setText(R.id.tv_name, item.getUserWalletCoin().getCoinShortName() + " " + mContext.getResources().getString(R.string.close));
        } else if (item.getOperate().equals("追加")) {
            Glide.with(mContext).load(R.mipmap.icon_jilv_zhuijia)
                    .into((ImageView) helper.getView(R.id.iv_tu));
            helper.setText(R.id.tv_name, item.getUserWalletCoin().getCoinShortName() + " " + mContext.getResources().getString(R.string.add));
        }
    }
}
