/*
 * Modal dialog that asks for a password and passes the trimmed text to OnPasswordListener. The
 * constructor resolves the title and hint, using string resources when either one is null or
 * empty. onCreate puts them on the views. onClick either checks and reports the input or just
 * dismisses.
 */
package mb.tianxundai.com.toptoken.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;

public class PasswordDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private OnPasswordListener listener;
    private TextView titleView;
    private EditText passwordInput;
    private String titleText;
    private String hintText;

    public PasswordDialog(@NonNull Context context, @NonNull OnPasswordListener listener, String titleText, String hintText) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.listener = listener;
        // TextUtils.isEmpty treats null and an empty string alike, so either one gets the default.
        this.titleText = TextUtils.isEmpty(titleText) ? context.getString(R.string.qianbao) : titleText;
        this.hintText = TextUtils.isEmpty(hintText) ? context.getString(R.string.label_chain_wallet_pwd) : hintText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_dialog);

        titleView = findViewById(R.id.tv_dialog_relieve);
        passwordInput = findViewById(R.id.et_pass);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);

        titleView.setText(titleText);
        passwordInput.setHint(hintText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                String password = passwordInput.getText().toString().trim();
                // Input made only of spaces trims to empty. The hint is shown as a toast and the
                // dialog stays open.
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(hintText);
                    return;
                }
                // The listener runs before the field is cleared and the dialog dismissed, so the
                // same instance reopens with an empty field.
                listener.onPasswordEntered(password);
                ((EditText) findViewById(R.id.et_pass)).setText("");
                dismiss();
                break;
            case R.id.tv_cancel:
                // Cancel closes the dialog without calling the listener.
                dismiss();
                break;
        }
    }

    public interface OnPasswordListener {
        void onPasswordEntered(String password);
    }
}
