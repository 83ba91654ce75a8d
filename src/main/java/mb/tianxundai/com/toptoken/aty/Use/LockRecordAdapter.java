/*
 * Binds lock records into rows by mapping the numeric state to a status label and an amount
 * prefix, then shows the record date. Codes 604 and 607 prefix the amount with
 * R.string.zhuantai_suoding, and 605 and 606 with R.string.zhuantai_fanhui. Any other code sets
 * neither view, so a recycled row keeps whatever status and amount text it last held.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.bean.QuanQiuBean;

class LockRecordAdapter extends BaseQuickAdapter<QuanQiuBean.DataBean.RecordListBean, BaseViewHolder> {

    public LockRecordAdapter(int layoutResId, @Nullable List<QuanQiuBean.DataBean.RecordListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuanQiuBean.DataBean.RecordListBean item) {
            bindLockRecord(helper, item);
    }

    protected void bindLockRecord(BaseViewHolder holder, QuanQiuBean.DataBean.RecordListBean bean){
        // The status text joins R.string.zhuantai with a per-state resource: zhuantai_shenqing for
        // 604, zhuantai_chexiao for 605, shibai for 606 and tongguo for 607.
        if(bean.getState()==604){
            holder.setText(R.id.tv_status, mContext.getResources().getString(R.string.zhuantai)+mContext.getResources().getString(R.string.zhuantai_shenqing));
            // The comment is used as the amount only when it is non-null, not empty and not the
            // literal text null. Otherwise 0 is appended; e.g. a null comment on state 604 gives
            // the zhuantai_suoding text followed by 0.
            if(bean.getComment()!=null&&!bean.getComment().equals("null")&&!bean.getComment().equals("")){
                holder.setText(R.id.tv_edu,mContext.getResources().getString(R.string.zhuantai_suoding)+bean.getComment());
            }else{
                holder.setText(R.id.tv_edu,mContext.getResources().getString(R.string.zhuantai_suoding)+"0");
            }
        }else if(bean.getState()==605){
            holder.setText(R.id.tv_status, mContext.getResources().getString(R.string.zhuantai)+mContext.getResources().getString(R.string.zhuantai_chexiao));
            if(bean.getComment()!=null&&!bean.getComment().equals("null")&&!bean.getComment().equals("")){
                holder.setText(R.id.tv_edu,mContext.getResources().getString(R.string.zhuantai_fanhui)+bean.getComment());
            }else{
                holder.setText(R.id.tv_edu,mContext.getResources().getString(R.string.zhuantai_fanhui)+"0");
            }
        }else if(bean.getState()==606){
            holder.setText(R.id.tv_status, mContext.getResources().getString(R.string.zhuantai)+mContext.getResources().getString(R.string.shibai));
            if(bean.getComment()!=null&&!bean.getComment().equals("null")&&!bean.getComment().equals("")){
                holder.setText(R.id.tv_edu,mContext.getResources().getString(R.string.zhuantai_fanhui)+bean.getComment());
            }else{
                holder.setText(R.id.tv_edu,mContext.getResources().getString(R.string.zhuantai_fanhui)+"0");
            }
        } else if(bean.getState()==607){
            holder.setText(R.id.tv_status, mContext.getResources().getString(R.string.zhuantai)+mContext.getResources().getString(R.string.tongguo));
            if(bean.getComment()!=null&&!bean.getComment().equals("null")&&!bean.getComment().equals("")){
                holder.setText(R.id.tv_edu,mContext.getResources().getString(R.string.zhuantai_suoding)+bean.getComment());
            }else{
                holder.setText(R.id.tv_edu,mContext.getResources().getString(R.string.zhuantai_suoding)+"0");
            }
        }
        // String concatenation turns getDate's value into text whatever its type; a null reference
        // would appear as the word null.
        holder.setText(R.id.tv_time, ""+bean.getDate());
    }
}
