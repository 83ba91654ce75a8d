/*
 * Binds product entries through BaseQuickAdapter, which inflates the layout and calls convert for
 * each item. convert casts each raw item to a goods list bean and hands it to convertGoods.
 * convertGoods sets the title, the price with a " USDT" suffix and a Glide-loaded picture. The
 * data list is raw-typed, so every item must be that bean type or the cast throws.
 */
package mb.tianxundai.com.toptoken.mall.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.bean.HomeFragmentGoodsBean;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

/**
 * 商品首页adapter
 */

public class MallHomeAdapter extends BaseQuickAdapter {
    private OnAddClickListener addClickListener;

    public MallHomeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // A ClassCastException is thrown here if the list holds any other type.
        convertGoods(helper, (HomeFragmentGoodsBean.ListBean) item);
    }

    /**
     * Protected, so subclasses can change how one goods row is filled.
     */
    protected void convertGoods(BaseViewHolder helper, HomeFragmentGoodsBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getNotice());
        // Appends the suffix to the raw price string, e.g. "12.5" shows as "12.5 USDT".
        helper.setText(R.id.tv_price, item.getPrice() + " USDT");
        Glide.with(mContext).load(item.getComPic()).into((ImageView) helper.getView(R.id.iv_pic));
        CommonUtils.setOnClickListener(helper.getView(R.id.iv_add), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    public void setAddClickListener(OnAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }


    public interface OnAddClickListener {
    }
}
