/*
 * Shows MemoBean words sized like MnemonicAdapter but styles each cell from its checked flag. A
 * checked word gets one text color and the rounded background drawable; an unchecked word gets
 * another color and the other background.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;

public class MnemonicSubmitAdapter extends BaseQuickAdapter<MnemonicAdapter.MemoBean,BaseViewHolder> {
    public MnemonicSubmitAdapter(int layoutResId, @Nullable List<MnemonicAdapter.MemoBean> data) {
        super(layoutResId, data);
    }

    public int itemWidth = 0;
    @Override
    protected void convert(BaseViewHolder helper,MnemonicAdapter.MemoBean item) {
        convertItem(helper,item);
    }

    protected void convertItem(BaseViewHolder holder,MnemonicAdapter.MemoBean item) {

        ViewGroup.LayoutParams lp=holder.getView(R.id.rl_text).getLayoutParams();
        lp.width=itemWidth;
        holder.getView(R.id.rl_text).setLayoutParams(lp);
        ((RelativeLayout)holder.getView(R.id.rl_text)).setMinimumWidth(itemWidth);

        holder.setText(R.id.tv_guanjian,item.getMemo());
        // Both branches set the color and the background, since a recycled cell would otherwise
        // keep the style of the word it showed before. A change to isCheck on a bean appears only
        // after that row is bound again.
        if (item.isCheck()){
            holder.setTextColor(R.id.tv_guanjian, Color.parseColor("#073B6E"));
            holder.getView(R.id.rl_text).setBackground(mContext.getResources().getDrawable(R.drawable.shape_yuanjiao));
        }else {
            holder.setTextColor(R.id.tv_guanjian, Color.parseColor("#1CB2E6"));
            holder.getView(R.id.rl_text).setBackground(mContext.getResources().getDrawable(R.drawable.shape_whitegroud));
        }

    }



}
