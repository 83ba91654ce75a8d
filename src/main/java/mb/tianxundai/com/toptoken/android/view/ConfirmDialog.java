/*
 * Two-button dialog that reports the user's choice to a Listener. The constructor only stores the
 * texts and the listener. onCreate, which Dialog runs on first show, inflates the layout, puts the
 * texts on tv_content and wires both buttons to onClick. onClick notifies the listener and then
 * dismisses.
 */
package mb.tianxundai.com.toptoken.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import mb.tianxundai.com.toptoken.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private Listener listener;
    private String message;
    private CharSequence messageText;
    private TextView contentView;
    private TextView contentTextView;

    public ConfirmDialog(@NonNull Context context, String message,CharSequence messageText, @NonNull Listener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.listener = listener;
        this.message = message;
        this.messageText =messageText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_double_btn);

        contentView = findViewById(R.id.tv_content);
        contentTextView = findViewById(R.id.tv_content);

        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        contentView.setText(message);
        contentTextView.setText(messageText);
    }

    @Override
    public void onClick(View v) {
        // Confirm passes an empty string to onConfirm, and cancel calls onCancel; in both cases
        // the listener is told before dismiss.
        switch (v.getId()) {
            case R.id.btn_confirm:
                listener.onConfirm("");
                dismiss();
                break;

            case R.id.btn_cancel:
                listener.onCancel();
                dismiss();
                break;
        }
    }

    public interface Listener {
        void onConfirm(String password);

        void onCancel();
    }
}
