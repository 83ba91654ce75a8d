/*
 * Shows a transfer confirmation with the address, tax and remark strings as given, plus an
 * optional boxed notice. It calls ConfirmListener only when the user confirms.
 */
package mb.tianxundai.com.toptoken.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;


public class ConfirmTransferDialog extends Dialog implements View.OnClickListener {
    private ConfirmListener listener;
    private String address;
    private String tax;
    private String remark;
    /**
     * Null or empty means no boxed notice is shown.
     */
    private String boxText;

    public ConfirmTransferDialog(@NonNull Context context, String address, String tax, String remark, String boxText, @NonNull ConfirmListener listener) {
        super(context, R.style.dialog_style);

        this.listener = listener;
        this.address = address;
        this.tax = tax;
        this.remark = remark;
        this.boxText = boxText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_queren_zhuan);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_cancel), this);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_sure), this);
        ((TextView) findViewById(R.id.tv_dizhi)).setText(address);
        ((TextView) findViewById(R.id.tv_shue)).setText(tax);
        ((TextView) findViewById(R.id.tv_beizhu)).setText(remark);

        // A null or empty boxText hides the whole ll_kuang container. Any other text shows the
        // container and fills tv_kuang.
        if (TextUtils.isEmpty(boxText)) {
            findViewById(R.id.ll_kuang).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_kuang).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_kuang)).setText(boxText);
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed on every click, before the switch runs.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_cancel:
                // ConfirmListener has no cancel callback. Calling cancel() lets an
                // OnCancelListener set by the caller tell this path apart from confirm.
                cancel();
                break;
            case R.id.tv_sure:
                listener.onConfirm();
                break;
        }
    }

    public interface ConfirmListener{
        void onConfirm();
    }
}
