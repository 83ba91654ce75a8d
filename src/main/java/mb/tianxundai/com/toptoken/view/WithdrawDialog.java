/*
 * Shows a withdrawal dialog that displays the balance with its symbol, collects an amount and a
 * password, checks them, and passes both strings to WithdrawListener.onConfirm. The shorter
 * constructor leaves maxAmount at 0.0, which only shows up in the AZW hint. onCreate limits the
 * amount field through TextLimitHelper, wires throttled buttons and writes the balance label. The
 * dialog is not dismissed on confirm, so the caller closes it.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.helper.TextLimitHelper;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;

public class WithdrawDialog extends android.app.Dialog implements  View.OnClickListener {
    private WithdrawListener listener;
    private Context context;
    private String password = "";
    private String amount = "";
    /**
     * Must parse as a number, because onCreate and onClick both convert it with Double.
     */
    private String balance;
    private String symbol;

    private EditText amountInput;
    /**
     * Read only to build the amount hint for the AZW symbol.
     */
    private double maxAmount;

    public WithdrawDialog(@NonNull Context context, String balance, String symbol,double maxAmount, @NonNull WithdrawListener listener) {
        super(context, R.style.dialog_style);
        this.listener = listener;
        this.context = context;
        this.balance = balance;
        this.symbol = symbol;
        this.maxAmount = maxAmount;
    }

    public WithdrawDialog(@NonNull Context context, String balance, String symbol, @NonNull WithdrawListener listener) {
        super(context, R.style.dialog_style);
        this.listener = listener;
        this.context = context;
        this.balance = balance;
        this.symbol = symbol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open);

        amountInput = ((EditText) findViewById(R.id.et_money));

        TextLimitHelper.limitLength(amountInput);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_sure), this);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_cancel), this);

        // The null check comes first; equalsIgnoreCase also matches "azw". The hint is "500~"
        // followed by maxAmount formatted by AppHelper.formatDouble with 6 as the second argument.
        if(symbol!=null && symbol.equalsIgnoreCase("AZW")){
            amountInput.setHint("500~"+AppHelper.formatDouble(maxAmount, 6));
        }

        ((TextView) findViewById(R.id.tv_yue)).setText(context.getResources().getString(R.string.yue) + NumberFormatUtils.toPlainString2(String.format("%.8f", Double.valueOf(balance))) + symbol);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Both fields are read fresh on each tap, so corrections made after a failed
                // attempt are picked up.
                amount = amountInput.getText().toString().trim();
                password = ((EditText) findViewById(R.id.et_pass)).getText().toString().trim();
                if (amount == null || amount.equals("")) {
                    Toast.makeText(context, context.getResources().getString(R.string.enter_jine), Toast.LENGTH_SHORT).show();
                } else {
                    if(password==null||password.equals("")){
                        Toast.makeText(context, context.getResources().getString(R.string.enter_mima), Toast.LENGTH_SHORT).show();
                    }else {
                        // This break leaves the switch, skipping the remaining checks. For
                        // example, "0" or "-1" shows the true_money toast.
                        if(Double.parseDouble(amount)<=0){
                            Toast.makeText(context, context.getResources().getString(R.string.true_money), Toast.LENGTH_SHORT).show();
                            break;
                        }

                        // Compared as doubles, so an amount equal to the balance passes: balance
                        // "10.5" with amount "10.50" is allowed, while "10.51" shows yuebuzu.
                        if (Double.parseDouble(balance) < Double.parseDouble(this.amount)) {
                            Toast.makeText(context, context.getResources().getString(R.string.yuebuzu), Toast.LENGTH_SHORT).show();
                        } else {
                            // The password must pass CommonUtils.containsLetterAndDigit; otherwise
                            // the show126 toast appears.
                            if(!CommonUtils.containsLetterAndDigit(password)){
                                Toast.makeText(context, context.getResources().getString(R.string.show126), Toast.LENGTH_SHORT).show();
                            }else {
                                // Both fields keep their text after the call, and the dialog stays
                                // open.
                                listener.onConfirm(amount, password);
                            }
                        }
                    }
                }
                break;
        }
    }

    public interface WithdrawListener {
        void onConfirm(String amount, String password);
    }
}
