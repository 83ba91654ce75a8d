/*
 * Confirmation dialog for a revoke action. The sure tap calls RevokeListener.onConfirm, and every
 * listened click dismisses the dialog first.
 */
package mb.tianxundai.com.toptoken.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class RevokeDialog extends Dialog implements View.OnClickListener {
    private RevokeListener listener;
    private Context context;
    private String title, content, subtitle,hint,tip;

    public RevokeDialog(@NonNull Context context, String title, String content, String subtitle,String hint,String tip, @NonNull RevokeListener listener) {
        super(context, R.style.dialog_style);
        this.listener = listener;
        this.context = context;
        this.title = title;
        this.content = content;
        this.subtitle = subtitle;
        this.hint =hint;
        this.tip = tip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chexiao);

        // Both views are registered through the CommonUtils throttled helper, with this dialog as
        // the click handler.
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_sure),this);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_cancel),this);
    }

    @Override
    public void onClick(View v) {
        // Any listened view closes the dialog. Only tv_sure also reaches the listener, so cancel
        // needs no case of its own.
        dismiss();
        switch (v.getId()){
            case R.id.tv_sure:
                listener.onConfirm();
                break;
        }

    }
    /**
     * Callback with no arguments, invoked once per sure tap after dismiss.
     */
    public interface RevokeListener{
        void onConfirm();
    }
}
