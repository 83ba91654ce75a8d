/*
 * Shows the user's payment methods. The type picks the label and icon, and each row then shows the
 * real name, the account number and an optional QR code image that opens a preview dialog when
 * tapped. The mode string decides whether a check mark is shown, drawn from each BankDataBean's
 * select flag.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.mvp.model.BankDataBean;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.view.ImagePreviewDialog;

public class PaymentAdapter extends BaseQuickAdapter<BankDataBean, BaseViewHolder> {

    /**
     * "1" hides the check mark and any other value shows it. It must not be null, because equals
     * is called on it for every row.
     */
    private String mode;

    @Override
    protected void convert(BaseViewHolder helper, BankDataBean item) {
        fillItem(helper, item);
    }

    public PaymentAdapter(int layoutResId, List<BankDataBean> lists, String mode) {
        super(layoutResId, lists);
        this.mode = mode;
    }

    protected void fillItem(BaseViewHolder helper, BankDataBean item) {
        // Types 1 and 2 have their own label and icon; every other type, including unknown values,
        // is shown as a bank.
        if(item.getType() == 1){
            helper.setText(R.id.payment_adapter_tv_type, mContext.getString(R.string.wotc_wechat));
            Glide.with(mContext).load(R.mipmap.payment_weixin).into((ImageView) helper.getView(R.id.payment_adapter_iv_icon));
        }else if(item.getType() == 2){
            helper.setText(R.id.payment_adapter_tv_type, mContext.getString(R.string.wotc_alipay));
            Glide.with(mContext).load(R.mipmap.payment_bao).into((ImageView) helper.getView(R.id.payment_adapter_iv_icon));
        }else{
            helper.setText(R.id.payment_adapter_tv_type, mContext.getString(R.string.wotc_bank));
            Glide.with(mContext).load(R.mipmap.payment_bank).into((ImageView) helper.getView(R.id.payment_adapter_iv_icon));
        }
        helper.setText(R.id.payment_adapter_tv_name,item.getRealName());
        helper.setText(R.id.payment_adapter_tv_account,item.getPayNo());

        // getQrcodeId is passed to Glide as the image source. When it is empty or null the image
        // is hidden, which also hides a code left over from a recycled row.
        if(!TextUtils.isEmpty(item.getQrcodeId())){
            Glide.with(mContext).load(item.getQrcodeId()).into((ImageView) helper.getView(R.id.payment_adapter_iv_code));
            helper.getView(R.id.payment_adapter_iv_code).setVisibility(View.VISIBLE);

            CommonUtils.setThrottledClickListener(helper.getView(R.id.payment_adapter_iv_code),view -> {
                // Re-reads getQrcodeId when tapped, so the dialog opens only if the value is still
                // non-empty at that moment.
                if(!TextUtils.isEmpty(item.getQrcodeId())){
                    new ImagePreviewDialog(mContext,item.getQrcodeId()).show();
                }
            });
        }else{
            helper.getView(R.id.payment_adapter_iv_code).setVisibility(View.GONE);
        }
        // Selection mode shows iv_sel and swaps between the checked and unchecked icons from
        // isSelect at bind time, so toggling the flag needs the adapter to be notified.
        if(mode.equals("1")){
            helper.getView(R.id.iv_sel).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.iv_sel).setVisibility(View.VISIBLE);
            if(item.isSelect()){
                helper.setImageResource(R.id.iv_sel, R.mipmap.icon_gou_sel);
            }else{
                helper.setImageResource(R.id.iv_sel, R.mipmap.icon_gou_no);
            }
        }
    }
}
