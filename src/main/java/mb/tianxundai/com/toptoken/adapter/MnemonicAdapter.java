/*
 * Lays out MemoBean items as fixed-width cells in the same way as the plain-word list. Each bind
 * sizes the container to itemWidth, and the cell text comes from getMemo.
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

public class MnemonicAdapter extends BaseQuickAdapter<MemoBean,BaseViewHolder> {

    /**
     * Cell width in pixels, read at every bind. Set it before the list is bound, or rebind after
     * changing it.
     */
    public int itemWidth = 0;

    public MnemonicAdapter(int layoutResId, @Nullable List<MemoBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, MemoBean dataBean) {
         bindMemo(baseViewHolder,dataBean);
    }

    /**
     * 绑定关键
     */
    protected void bindMemo(BaseViewHolder helper, final MemoBean item) {


        // The layout width and the minimum width are both set from itemWidth so every cell comes
        // out the same size.
        ViewGroup.LayoutParams  LayoutParams = helper.getView(R.id.rl_text).getLayoutParams();
        LayoutParams.width = itemWidth;
        helper.getView(R.id.rl_text).setLayoutParams(LayoutParams);
        ((RelativeLayout)helper.getView(R.id.rl_text)).setMinimumWidth(itemWidth);


        helper.setText(R.id.tv_guanjian, item.getMemo());
    }
}
