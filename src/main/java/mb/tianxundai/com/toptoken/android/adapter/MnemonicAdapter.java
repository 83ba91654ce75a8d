/*
 * Shows mnemonic words wrapped in MemoBean, sizing each cell to itemWidth. This adapter ignores
 * the bean's checked flag, which MnemonicSubmitAdapter uses for styling.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

import mb.tianxundai.com.toptoken.R;

public class MnemonicAdapter extends BaseQuickAdapter<MnemonicAdapter.MemoBean,BaseViewHolder> {
    public MnemonicAdapter(int layoutResId, @Nullable List<MemoBean> data) {
        super(layoutResId, data);
    }

    public int itemWidth = 0;

    @Override
    protected void convert( BaseViewHolder helper,MemoBean item) {
        convertItem(helper,item);
    }

    protected void convertItem( BaseViewHolder holder,MemoBean item) {

        // The layout width and the minimum width both take itemWidth in pixels; with the default 0
        // the cell has zero layout width.
        ViewGroup.LayoutParams lp=holder.getView(R.id.rl_text).getLayoutParams();
        lp.width=itemWidth;
        holder.getView(R.id.rl_text).setLayoutParams(lp);
        ((RelativeLayout)holder.getView(R.id.rl_text)).setMinimumWidth(itemWidth);

        holder.setText(R.id.tv_guanjian,item.getMemo());
    }

    /**
     * Holds a word and a checked flag. Being Serializable, it can be passed as a serializable
     * Intent or Bundle extra. The no-arg constructor leaves memo null and isCheck false.
     */
    public static class MemoBean implements Serializable{

        public MemoBean(String memo, boolean isCheck) {
            this.memo = memo;
            this.isCheck = isCheck;
        }
        public MemoBean() {
        }

        private String memo;
        private boolean isCheck;

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
