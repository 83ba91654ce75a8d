/*
 * Lists who claimed a red packet. Each row shows the claimer's name, the claim time, and the
 * claimed amount with the coin short name after two spaces. A "最佳" tag is shown only when getIsMax
 * returns 1.
 */
package mb.tianxundai.com.toptoken.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.bean.RedMoneyDetailBean;

public class RedMoneyDetailAdp extends BaseQuickAdapter<RedMoneyDetailBean.DataBean.DetailBean,BaseViewHolder> {

    public RedMoneyDetailAdp(int layoutResId, @Nullable List<RedMoneyDetailBean.DataBean.DetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RedMoneyDetailBean.DataBean.DetailBean dataBean) {
         bindDetail(baseViewHolder,dataBean);
    }

    protected void bindDetail(BaseViewHolder helper, final RedMoneyDetailBean.DataBean.DetailBean item){
         // Joining with "" makes the value a String whatever getUserName returns; a null shows as
         // the text "null".
         helper.setText(R.id.tv_name, ""+item.getUserName()); //名称
         helper.setText(R.id.tv_time, item.getCreateTime());//时间
         // For example, a claimed balance of 0.5 in a coin named ABC shows as "0.5  ABC".
         helper.setText(R.id.tv_money, item.getRobBalance()+"  "+item.getCoinShortName());//数量
         int max = item.getIsMax();
         TextView maxText = helper.getView(R.id.tv_max);
        // Any value other than 1 hides the tag. Hiding it on every bind keeps a recycled row from
        // showing a tag left by an earlier item.
        if (max == 1) {
            maxText.setVisibility(View.VISIBLE);
            maxText.setText("最佳");
        }else{
            maxText.setVisibility(View.GONE);
        }
    }
}
