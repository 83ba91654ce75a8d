/*
 * Shows mnemonic words as plain strings, setting each cell container to itemWidth before writing
 * the word.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;

public class Mnemonic2Adapter extends BaseQuickAdapter<String ,BaseViewHolder> {
    public Mnemonic2Adapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * A pixel width that should be set before rows bind. At the default 0 the cells get zero
     * layout width, and a later change affects only rows bound after it.
     */
    public int itemWidth = 0;

    @Override
    protected void convert( BaseViewHolder helper,String item) {
        convertItem(helper,item);
    }

    protected void convertItem( BaseViewHolder holder,String item) {

        ViewGroup.LayoutParams lp=holder.getView(R.id.rl_text).getLayoutParams();
        lp.width=itemWidth;
        holder.getView(R.id.rl_text).setLayoutParams(lp);
        ((RelativeLayout)holder.getView(R.id.rl_text)).setMinimumWidth(itemWidth);

        holder.setText(R.id.tv_guanjian,item);
    }

}
