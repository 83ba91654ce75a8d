/*
 * Confirmation dialog with optional custom text. The sure tap calls ConfirmListener.onConfirm,
 * cancel only closes it, and each tap dismisses the dialog first.
 */
package mb.tianxundai.com.toptoken.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import mb.tianxundai.com.toptoken.R;

public class CloseQuantDialog extends Dialog implements View.OnClickListener{
    private ConfirmListener listener;
    private Context context;
    private String content;

    public CloseQuantDialog(@NonNull Context context,String content,@NonNull ConfirmListener listener) {
        super(context, R.style.dialog_style);
        this.listener = listener;
        this.context = context;
        this.content = content;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_close_quant);
        // The layout's default message stays when content equals this exact literal, trailing
        // space included. Any other string replaces it, so content must be non-null.
        if(!content.equals("1 ")){
            TextView tv_dialog_relieve = findViewById(R.id.tv_dialog_relieve);
            tv_dialog_relieve.setText(content);
        }

        // These are plain click listeners rather than the CommonUtils throttled helper that the
        // other dialogs use.
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()){
            case R.id.tv_sure:
                dismiss();
                // onConfirm runs after dismiss has been called, so the listener sees the dialog
                // already closing.
                listener.onConfirm();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }

    }
    public interface ConfirmListener{
        void onConfirm();
    }
}
