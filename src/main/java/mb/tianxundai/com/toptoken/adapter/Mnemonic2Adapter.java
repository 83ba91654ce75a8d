/*
 * Lays out plain words as fixed-width cells. Every bind forces the cell container to itemWidth
 * through both its layout params and its minimum width, then writes the word into the cell.
 */
package mb.tianxundai.com.toptoken.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;

public class Mnemonic2Adapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * Cell width in pixels, applied at every bind. A new value shows only on rows bound after the
     * change, so the owner sets it before the list is filled or rebinds afterwards.
     */
    public int itemWidth = 0;

    public Mnemonic2Adapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String dataBean) {
         bindKeyword(baseViewHolder,dataBean);

    }

    /**
     * 绑定关键词
     */
    protected void bindKeyword(BaseViewHolder helper, final String item) {
        // Setting both the layout width and the minimum width keeps each cell at itemWidth.
        ViewGroup.LayoutParams  LayoutParams = helper.getView(R.id.rl_text).getLayoutParams();
        LayoutParams.width = itemWidth;
        helper.getView(R.id.rl_text).setLayoutParams(LayoutParams);
        ((RelativeLayout)helper.getView(R.id.rl_text)).setMinimumWidth(itemWidth);


        helper.setText(R.id.tv_guanjian, item);

    }
}
