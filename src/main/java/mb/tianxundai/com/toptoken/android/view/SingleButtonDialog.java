/*
 * One-button dialog that shows a message and reports confirmation to OnConfirmListener. The
 * constructor stores the message, and onCreate, which Dialog runs on first show, puts it on
 * tv_content. Confirming calls the listener with an empty string and then dismisses.
 */
package mb.tianxundai.com.toptoken.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import mb.tianxundai.com.toptoken.R;

public class SingleButtonDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private OnConfirmListener listener;
    private String message;
    private TextView contentView;

    public SingleButtonDialog(@NonNull Context context, @NonNull OnConfirmListener listener, String message) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.listener = listener;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_btn);

        contentView = findViewById(R.id.tv_content);

        findViewById(R.id.btn_confirm).setOnClickListener(this);

        contentView.setText(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The argument passed is always the empty string, and the listener runs before the
                // dialog is dismissed.
                listener.onConfirm("");
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm(String password);
    }
}
