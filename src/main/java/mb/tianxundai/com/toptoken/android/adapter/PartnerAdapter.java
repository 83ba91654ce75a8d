/*
 * Renders lock-position records as rows showing status, locked amount in TOP and creation date.
 * All labels are read from string resources through mContext.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.bean.UserLockInfoBean;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;

public class PartnerAdapter extends BaseQuickAdapter<UserLockInfoBean.TopLockPositionRecordEntityListBean, BaseViewHolder> {
    public PartnerAdapter(int layoutResId, List<UserLockInfoBean.TopLockPositionRecordEntityListBean> lists) {
        super(layoutResId, lists);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLockInfoBean.TopLockPositionRecordEntityListBean item) {
        fillItem(helper, item);
    }

    protected void fillItem(BaseViewHolder helper, UserLockInfoBean.TopLockPositionRecordEntityListBean item) {
        String status = "";
        // Statuses 0 to 4 each map to a string resource. Any other value leaves status empty, so
        // the row shows only the R.string.zhuantai prefix.
        switch (item.getStatus()) {
            case 0:
                status = mContext.getResources().getString(R.string.weishenqing);
                break;
            case 1:
                status = mContext.getResources().getString(R.string.tongguo);
                break;
            case 2:
                status = mContext.getResources().getString(R.string.yi_cjia);
                break;
            case 3:
                status = mContext.getResources().getString(R.string.ce_xcjia);
                break;
            case 4:
                status = mContext.getResources().getString(R.string.rescinded);
                break;
            default:
                break;
        }
        helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.zhuantai) + status);
        // The amount string is parsed as a double and formatted with %.2f, so "1234.5678" becomes
        // "1234.57" before NumberFormatUtils.toPlainString2 sees it. String.format uses the
        // default locale, so the decimal separator follows the device. A non-numeric amount throws
        // NumberFormatException.
        helper.setText(R.id.tv_value, mContext.getResources().getString(R.string.suoc_edu) + ":" + NumberFormatUtils.toPlainString2(String.format("%.2f", Double.parseDouble(item.getLockPositionAmount()))) + "TOP");
        // substring(0, 10) keeps the first ten characters of createTime; a shorter string throws
        // StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_time, mContext.getResources().getString(R.string.address_time) + ":" + item.getCreateTime().substring(0, 10));
    }
}
