/*
 * Shows a cancel-order rules dialog and reports the user's choice through ConfirmCancelListener.
 * The constructor stores needPay and the listener. onCreate uses them to choose the tip text and
 * whether the acknowledgement row appears, and onClick dispatches the three clickable views. When
 * needPay is true, the user must tick the checkbox before confirm has any effect; otherwise
 * confirm goes through at once.
 */
package mb.tianxundai.com.toptoken.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;


public class CancelRuleDialog extends Dialog implements View.OnClickListener {
    private ConfirmCancelListener listener;

    /**
     * Bound in onCreate, and onClick reads and toggles it, so clicks can only be handled once the
     * view exists.
     */
    private CheckBox sureCheckBox;

    private boolean needPay;

    public CancelRuleDialog(Context context, boolean needPay, ConfirmCancelListener listener) {
        super(context, R.style.dialog_style);
        this.listener = listener;
        this.needPay = needPay;
        // Back presses and outside taps are both blocked, so the dialog closes only through the
        // cancel or confirm cases in onClick.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wotc_common);
        sureCheckBox = (CheckBox) findViewById(R.id.cb_sure);

        TextView textView = (TextView) findViewById(R.id.tv_tip);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_sure);

        // Buyer case: the tip warns against cancelling after paying, and the acknowledgement row
        // is shown. The seller branch hides that row, so the checkbox cannot be ticked there.
        if (needPay) {
            textView.setText("如果您已经向卖家付款，请千万不要取消交易。取消规则：买方当日累计3笔取消，会限制当日的买入功能。");
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            textView.setText("取消规则：卖方当日累计3笔取消，会限制当日的出售功能。");
            linearLayout.setVisibility(View.GONE);
        }

        CommonUtils.setThrottledClickListener(linearLayout, this);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_cancel), this);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_sure), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The whole row acts as the checkbox toggle and flips its state on each tap.
            case R.id.ll_sure:
                if (sureCheckBox.isChecked()) {
                    sureCheckBox.setChecked(false);
                } else {
                    sureCheckBox.setChecked(true);
                }
                break;
            case R.id.tv_cancel:
                // The listener is notified before the dialog closes.
                listener.onCancel();
                dismiss();
                break;
            case R.id.tv_sure:
                // With needPay true and the box unticked, confirm returns without notifying or
                // dismissing, so the dialog stays open.
                if (needPay && !sureCheckBox.isChecked()) return;
                listener.onConfirm();
                dismiss();
                break;
        }
    }

    public interface ConfirmCancelListener {
        void onConfirm();
        void onCancel();
    }
}
