/*
 * Asks for a password and hands it to PasswordListener when the user taps confirm. The back icon
 * and the ll_dialog_select view both just close the dialog without calling the listener. The
 * confirm path leaves the dialog open, so its owner decides when to dismiss it.
 */
package mb.tianxundai.com.toptoken.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class NodeRedPasswordDialog extends Dialog implements View.OnClickListener {
    private PasswordListener listener;

    private Context context;
    private EditText passwordInput;

    public NodeRedPasswordDialog(@NonNull Context context, @NonNull PasswordListener listener) {
        super(context, R.style.dialog_style);

        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_node_red_password);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_sure), this);
        CommonUtils.setThrottledClickListener(findViewById(R.id.iv_dialog_back), this);
        CommonUtils.setThrottledClickListener(findViewById(R.id.ll_dialog_select), this);
        passwordInput = (EditText) findViewById(R.id.et_psd);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dialog_back:
            case R.id.ll_dialog_select:
                dismiss();
                break;
            case R.id.tv_sure:
                // Trimming turns "  abc " into "abc". Nothing here checks the result, so an empty
                // or all-space entry reaches onConfirm as an empty string.
                String password = passwordInput.getText().toString().trim();
                listener.onConfirm(password);
                break;
        }
    }

    public interface PasswordListener {
        void onConfirm(String password);
    }
}
