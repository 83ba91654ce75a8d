/*
 * Shows lock-position records as rows of status, locked amount and date, plus a per-row action
 * view tv_reb that is visible only for statuses 0 to 2. Taps on tv_reb report the row's adapter
 * position to the listener given through setListener. Unlike PartnerAdapter, the date comes from
 * updateTime and the amount is formatted by AppHelper.formatString to two places.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.bean.UserLockInfoBean.TopLockPositionRecordEntityListBean;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class PartnerAppendAdapter extends BaseQuickAdapter<TopLockPositionRecordEntityListBean, BaseViewHolder> {

    /**
     * The click handler calls this directly, so it must be set before any tv_reb is tapped.
     */
    private PositionClickListener listener;

    @Override
    protected void convert(BaseViewHolder helper, TopLockPositionRecordEntityListBean item) {
        fillItem(helper, item);
    }

    public PartnerAppendAdapter(int layoutResId, List<TopLockPositionRecordEntityListBean> lists) {
        super(layoutResId, lists);

    }

    public void setListener(PositionClickListener listener) {
        this.listener = listener;
    }

    protected void fillItem(BaseViewHolder helper, TopLockPositionRecordEntityListBean item) {
        String status = "";
        // Statuses 3 and 4 both show the rescinded string and hide tv_reb, while 0 to 2 show it.
        // Any other value changes neither the status text (left empty) nor the visibility.
        switch (item.getStatus()) {
            case 0:
                status = mContext.getResources().getString(R.string.weishenqing);
                helper.setVisible(R.id.tv_reb,true);
                break;
            case 1:
                status = mContext.getResources().getString(R.string.tongguo);
                helper.setVisible(R.id.tv_reb,true);
                break;
            case 2:
                status = mContext.getResources().getString(R.string.yi_cjia);
                helper.setVisible(R.id.tv_reb,true);
                break;
            case 3:
                status = mContext.getResources().getString(R.string.rescinded);
                helper.setVisible(R.id.tv_reb,false);
                break;
            case 4:
                status = mContext.getResources().getString(R.string.rescinded);
                helper.setVisible(R.id.tv_reb,false);
                break;
            default:
                break;
        }
        helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.zhuantai) + status);
        helper.setText(R.id.tv_value, mContext.getResources().getString(R.string.suoc_edu) + ":" + AppHelper.formatString(item.getLockPositionAmount(), 2) + "TOP");
        String uptime = item.getUpdateTime();
        // updateTime must be at least ten characters long; substring(0, 10) keeps the leading ten.
        helper.setText(R.id.tv_time, mContext.getResources().getString(R.string.address_time) + ":" + uptime.substring(0, 10));
        // Registers tv_reb for BaseQuickAdapter's child-click callback; the next statement also
        // sets a listener directly on the same view.
        helper.addOnClickListener(R.id.tv_reb);
        CommonUtils.setThrottledClickListener(helper.getView(R.id.tv_reb), (view) -> {
            // The position is read at click time, so it reflects the row's current place. It can
            // be RecyclerView.NO_POSITION (-1) while the adapter is updating.
            listener.onClick(helper.getAdapterPosition());
        });
    }

    /**
     * Receives the adapter position of the row whose tv_reb was tapped.
     */
    public interface PositionClickListener {
        void onClick(int position);
    }
}
