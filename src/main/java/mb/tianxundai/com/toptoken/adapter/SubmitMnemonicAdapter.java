/*
 * Lays out mnemonic words as chips: convert casts each item to MemoBean, and bindItem sizes the
 * rl_text container to itemWidth, sets the word text, and picks one of two backgrounds from the
 * checked flag. itemWidth must be set before the list binds for the width to apply.
 */
package mb.tianxundai.com.toptoken.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.MnemonicAdapter.MemoBean;

public class SubmitMnemonicAdapter extends BaseQuickAdapter {
    /**
     * Sets the pixel width of every chip; while it is 0, the layout width is 0 and the minimum
     * width adds no lower bound.
     */
    public int itemWidth=0;
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem(baseViewHolder, (MemoBean) o);
    }

    public SubmitMnemonicAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindItem(BaseViewHolder holder, MemoBean dataBean) {

        // The width is applied to both the layout params and the minimum width, and the params are
        // set again so the view lays itself out with the new value.
        ViewGroup.LayoutParams params = holder.getView(R.id.rl_text).getLayoutParams();
        params.width =itemWidth;
        holder.getView(R.id.rl_text).setLayoutParams(params);
        ((RelativeLayout)holder.getView(R.id.rl_text)).setMinimumWidth(itemWidth);

        holder.setText(R.id.tv_guanjian, dataBean.getMemo());
        // Each bind picks a background in both branches, so a reused chip shows the current check
        // state.
        if(dataBean.isCheck()){
            holder.getView(R.id.rl_text).setBackground(mContext.getResources().getDrawable(R.mipmap.icon_yuanjiao));
        }else{
            holder.getView(R.id.rl_text).setBackground(mContext.getResources().getDrawable(R.mipmap.whitegroud));
        }
    }
}
