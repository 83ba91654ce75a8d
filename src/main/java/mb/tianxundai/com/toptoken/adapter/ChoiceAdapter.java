/*
 * Fills the wallet picker list. Each row shows the coin short name and loads the coin icon from
 * the nested top-coin URL with Glide. A marker image is shown only on rows whose select flag is
 * set.
 */
package mb.tianxundai.com.toptoken.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.bean.WalletListBean;

public class ChoiceAdapter extends BaseQuickAdapter<WalletListBean.DataBean,BaseViewHolder> {


    public ChoiceAdapter(int layoutResId, @Nullable List<WalletListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WalletListBean.DataBean dataBean) {

         bindWalletChoice(baseViewHolder,dataBean);

    }

    /**
     * 绑定钱包选择列表数据
     */
    protected void bindWalletChoice(BaseViewHolder helper, final WalletListBean.DataBean item) {
        // Both branches set the visibility because rows are recycled. Without the GONE branch, a
        // row reused from a selected wallet would keep showing the marker.
        if (item.isSelect()) {
            helper.getView(R.id.image_message).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.image_message).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, item.getCoinShortName());
        // The URL is read straight from getTopCoin, so every item needs a top-coin object.
        Glide.with(mContext).load(item.getTopCoin().getUrl()).into((ImageView)helper.getView(R.id.iv_head));
    }

}
