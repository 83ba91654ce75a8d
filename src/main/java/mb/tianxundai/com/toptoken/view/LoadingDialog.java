/*
 * Shows a loading dialog with a single message line. The layout is inflated in the constructor so
 * setMessage works before show, tapping outside does not cancel it, and setMessage returns this
 * for chaining.
 */
package mb.tianxundai.com.toptoken.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import mb.tianxundai.com.toptoken.R;

public class LoadingDialog extends Dialog {
    private TextView textView;
    public LoadingDialog(Context context) {
        // Defaults to the R.style.dialog theme.
        this(context, R.style.dialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.loading_dialog_view1);//设置dialog的布局
        textView = findViewById(R.id.tv_text);
        setCanceledOnTouchOutside(false);
    }

    public LoadingDialog setMessage(String message) {
        textView.setText(message);
        return this;
    }
}
