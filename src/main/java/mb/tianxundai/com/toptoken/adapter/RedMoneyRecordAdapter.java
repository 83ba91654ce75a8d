/*
 * Shows red packet history in one of two modes chosen with setMode. Mode 0 lists received packets,
 * with the sender and the claimed amount. Any other mode lists sent packets, with a status text
 * and the total amount. Every row gets a type label for packet types 2 and 3, and a tap opens
 * RedMoneyDetailActivity. The mode field is read at both bind and click time, so rows change only
 * after the list is rebound.
 */
package mb.tianxundai.com.toptoken.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.aty.wallet.RedMoneyDetailActivity;
import mb.tianxundai.com.toptoken.bean.PocketRecordBean;
import mb.tianxundai.com.toptoken.common.utils.ParseUtils;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;

public class RedMoneyRecordAdapter extends BaseQuickAdapter<PocketRecordBean.DataBean.ListBean, BaseViewHolder> {

    private int mode = 0;  // 0接收到的红包 1发出的红包

    public RedMoneyRecordAdapter(int layoutResId, List<PocketRecordBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PocketRecordBean.DataBean.ListBean dataBean) {
        bindRecord(baseViewHolder, dataBean);
    }

    protected void bindRecord(BaseViewHolder helper, final PocketRecordBean.DataBean.ListBean item) {
        TextView tvStatus = helper.getView(R.id.tv_status);

        // A received row's time line reads as the "from" string, then the user name, a space and
        // the creation time. The status view is hidden, and the amount is the claimed balance
        // after trimTrailingZeros, followed by the coin short name.
        if (mode == 0) {
            helper.setText(R.id.tv_time, mContext.getString(R.string.redmoney_laizi) + item.getUserName() + " " + item.getCreateTime());//来自
            tvStatus.setVisibility(View.GONE);
            helper.setText(R.id.tv_money, NumberFormatUtils.trimTrailingZeros("" + item.getRobBalance()) + item.getCoinShortName());
        } else {
            // The status text comes from isFinished values 0, 1 and 2. Any other value leaves
            // whatever text the view already holds.
            if (item.getIsFinished() == 0) {
                tvStatus.setText(mContext.getString(R.string.redmoney_jinxz));
            } else if (item.getIsFinished() == 1) {
                tvStatus.setText(mContext.getString(R.string.redmoney_yilw));
            } else if (item.getIsFinished() == 2) {
                tvStatus.setText(mContext.getString(R.string.redmoney_yith));

            }
            helper.setText(R.id.tv_time, item.getCreateTime());
            tvStatus.setVisibility(View.VISIBLE);
            // A sent row shows the whole packet amount rather than one claim, followed by the coin
            // short name.
            helper.setText(R.id.tv_money, NumberFormatUtils.trimTrailingZeros("" + item.getPacketAmount()) + item.getCoinShortName());
        }

        // Only packet types 2 and 3 set the name label. Any other type keeps the text the view
        // already has.
        int packetType = item.getPacketType();
        if (packetType == 2) {
            helper.setText(R.id.tv_name, mContext.getString(R.string.yaoyiyao));
        } else if (packetType == 3) {
            helper.setText(R.id.tv_name, mContext.getString(R.string.kouling_red));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, RedMoneyDetailActivity.class);
                // A received row holds the packet id in getPacketId, a sent row in getId. Both go
                // into the same "packetId" extra, as the long the detail screen reads.
                if(mode==0){
                    intent.putExtra("packetId", ParseUtils.parseLong(item.getPacketId()));
                }else {
                    intent.putExtra("packetId", ParseUtils.parseLong(item.getId()));
                }

                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Picks which kind of record the rows show. Call it before the data is bound, or rebind
     * afterwards.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

}
