/*
 * Shows a verification dialog with a phone number, a code input and, when mode is "0", a password
 * row. The send-code button starts a 60-second CountDownButton on itself and asks the listener to
 * send a code to phone. Sure checks the code and then the password, and passes both to onSubmit.
 * Cancel calls onCancel without dismissing, so the listener decides when the dialog closes.
 */
package mb.tianxundai.com.toptoken.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

/**手机验证dialog
 *
 */

public class PhoneCodeDialog extends Dialog implements View.OnClickListener {
    private PhoneCodeListener listener;
    private Context context;
    /**
     * "0" shows and checks the password row; any other value hides the row and skips the password
     * check.
     */
    private String mode;
    private String phone;
    private EditText psdInput;

    public PhoneCodeDialog(Context context,String phone, String mode, PhoneCodeListener listener) {
        super(context, R.style.dialog_style);
        this.listener = listener;
        this.context = context;
        this.mode = mode;
        this.phone=phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_phone_or_pw);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_sure), this);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_cancel), this);
        // et_phones and et_psd are registered as click targets, but onClick has no case for them,
        // so taps on them do nothing there.
        CommonUtils.setThrottledClickListener(findViewById(R.id.et_phones), this);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_seng_code), this);

        RelativeLayout rl_code = (RelativeLayout) findViewById(R.id.rl_psd);
        ((TextView) findViewById(R.id.et_phones)).setText(this.phone);
        psdInput=(EditText) findViewById(R.id.et_psd);
        psdInput.setOnClickListener(this);
        // mode must not be null, because equals is called on it here.
        if (mode.equals("0")) {
            rl_code.setVisibility(View.VISIBLE);
        } else {
            rl_code.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // The dialog stays open here; closing it is left to onCancel.
                listener.onCancel();
                break;
            case R.id.tv_seng_code:
                // The countdown runs for 60 seconds at 1-second ticks and disables this button on
                // each tick, which blocks further send taps until onFinish enables it again.
                new CountDownButton(60000, 1000, (TextView) findViewById(R.id.tv_seng_code)).start();
                listener.onSendCode(phone);
                break;
            case R.id.tv_sure:
                String code = ((EditText) findViewById(R.id.et_code)).getText().toString().trim();
                String psd = psdInput.getText().toString().trim();
                // Checks run in order and stop at the first failure: an empty code, then a length
                // other than exactly 4 (for example "123" shows sign_code_length), then
                // BaseAty.validatePhonePass only in mode "0".
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(context, context.getResources().getString(R.string.set_code), Toast.LENGTH_SHORT).show();
                } else if (code.length() != 4) {
                    Toast.makeText(context, context.getResources().getString(R.string.sign_code_length), Toast.LENGTH_SHORT).show();
                } else if (mode.equals("0") && !BaseAty.validatePhonePass(psd)) {
                    Toast.makeText(context, context.getResources().getString(R.string.set_pass_set), Toast.LENGTH_SHORT).show();
                } else {
                    // In any mode other than "0", psd is whatever the hidden field holds. The
                    // dialog is not dismissed after submit.
                    listener.onSubmit(code, psd);
                }
                break;

        }
    }

    public interface PhoneCodeListener {
        void onSubmit(String code, String password);

        void onCancel();

        void onSendCode(String phone);
    }

}
