/*
 * Shows an amount and a type label above a password field and passes the entered password to
 * PasswordListener on confirm. The back icon and ll_dialog_select both dismiss without calling the
 * listener. Confirm does not dismiss, leaving that to the listener's owner. money and type are
 * shown exactly as passed in.
 */
package mb.tianxundai.com.toptoken.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class RedPasswordDialog extends Dialog implements View.OnClickListener {
    private PasswordListener listener;

    private Context context;
    private EditText passwordInput;
    private String money;
    private String type;
    private String extra;

    private TextView typeView;

    public RedPasswordDialog(@NonNull Context context, String money, String type, String extra, @NonNull PasswordListener listener) {
        super(context, R.style.dialog_style);

        this.listener = listener;
        this.context = context;
        this.money = money;
        this.type = type;
        this.extra = extra;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_red_password);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_sure), this);
        CommonUtils.setThrottledClickListener(findViewById(R.id.iv_dialog_back), this);
        CommonUtils.setThrottledClickListener(findViewById(R.id.ll_dialog_select), this);
        ((TextView) findViewById(R.id.tv_money)).setText(money);
        passwordInput = (EditText) findViewById(R.id.et_psd);
        typeView = (TextView) findViewById(R.id.tv_type);
        typeView.setText(type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dialog_back:
            case R.id.ll_dialog_select:
                dismiss();
                break;
            case R.id.tv_sure:
                // Trimming turns "  123456 " into "123456". An empty or all-space entry is still
                // passed on as an empty string, since nothing here checks it.
                String password = passwordInput.getText().toString().trim();
                listener.onConfirm(password);
                break;
        }
    }

    public interface PasswordListener {
        void onConfirm(String password);
    }
}
