/*
 * Shows an exchange confirmation with the amount given up, the amount received, each with its
 * unit, and a remark. It reports only a confirm tap to ConfirmListener. The constructor holds the
 * raw strings until onCreate formats them into the layout.
 */
package mb.tianxundai.com.toptoken.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;


public class ConfirmExchangeDialog extends Dialog implements View.OnClickListener {
    private ConfirmListener listener;

    /**
     * Kept to resolve the duichu and duiru labels in onCreate.
     */
    private Context context;
    private String fromAmount;
    private String toAmount;
    private String remark;
    private String fromUnit;
    private String toUnit;

    public ConfirmExchangeDialog(@NonNull Context context, String fromAmount, String toAmount,
                                 String remark, String fromUnit, String toUnit, @NonNull ConfirmListener listener) {
        super(context, R.style.dialog_style);

        this.listener = listener;
        this.context = context;
        this.fromAmount = fromAmount;
        this.toAmount = toAmount;
        this.remark = remark;
        this.fromUnit = fromUnit;
        this.toUnit = toUnit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_queren_dui_zhuan);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_sure), this);
        // Next, each amount string goes through Double.parseDouble, so it must be a non-null
        // decimal number or onCreate throws. It is then written with eight fraction digits, so
        // "1.5" becomes "1.50000000", and passed to NumberFormatUtils.toPlainString2 before the
        // unit is appended.
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_cancel), this);
        ((TextView) findViewById(R.id.tv_dizhi)).setText(context.getResources().getString(R.string.duichu) + " : " +
                NumberFormatUtils.toPlainString2(String.format("%.8f", Double.parseDouble(fromAmount))) + fromUnit);
        ((TextView) findViewById(R.id.tv_shue)).setText(context.getResources().getString(R.string.duiru) + " : \n" +
                NumberFormatUtils.toPlainString2(String.format("%.8f", Double.parseDouble(toAmount))) + toUnit);
        ((TextView) findViewById(R.id.tv_beizhu)).setText(remark);
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses first, so cancel needs no case of its own; only tv_sure then calls
        // onConfirm.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_sure:
                listener.onConfirm();
                break;
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
