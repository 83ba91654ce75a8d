package mb.tianxundai.com.toptoken.aty.Use;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.bean.MessageListBean;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

/**
 * Rows of the message list: coin logo and name, address, time and amount, with a date heading
 * above the first row of each day (the rows MessageListAty flags with "two").
 */
public class MessageAdapter extends BaseQuickAdapter<MessageListBean.DataBean, BaseViewHolder> {

    public MessageAdapter(int layoutResId, List<MessageListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean item) {
        String time = item.getTime() == null ? "" : item.getTime();
        helper.setText(R.id.tv_time_head, time.length() >= 10 ? time.substring(0, 10) : time)
                .setGone(R.id.tv_time_head, item.isTwo())
                .setText(R.id.tv_bizhong, item.getName())
                .setText(R.id.tv_dihzi, item.getAddress())
                .setText(R.id.tv_time, time)
                .setText(R.id.text_sum, item.getMoney());
        if (item.getName() != null) {
            Glide.with(helper.itemView.getContext())
                    .load(CommonUtils.getCoinLogoUrl(item.getName()))
                    .into((ImageView) helper.getView(R.id.tv_head));
        }
    }
}
