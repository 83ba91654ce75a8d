/*
 * Two-button confirmation dialog. A throttled tap on the sure view calls the supplied
 * AuthListener's onConfirm, while cancel only closes the dialog.
 */
package mb.tianxundai.com.toptoken.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class AuthDialog extends Dialog implements View.OnClickListener {
    private AuthListener listener;
    public AuthDialog(Context context, AuthListener listener) {
        super(context, R.style.dialog_style);
        this.listener =listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auth);

        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_sure),this);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_cancel),this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch closes the dialog for any clicked view, so the listener
        // runs after the dialog has already been told to close.
        dismiss();
        switch (v.getId()){
            case R.id.tv_sure:
                listener.onConfirm();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }

    }
    /**
     * Callback implemented by the caller; onConfirm takes no arguments, so the caller must keep
     * any state it needs.
     */
    public interface AuthListener{
        void onConfirm();
    }
}
