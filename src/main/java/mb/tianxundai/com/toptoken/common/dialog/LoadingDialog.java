package mb.tianxundai.com.toptoken.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * One app-wide loading indicator: show puts it on an activity, dismiss hides it wherever it is.
 * Also shows plain confirm dialogs.
 */
public class LoadingDialog {

    private static Dialog sDialog;

    private LoadingDialog() {
    }

    /**
     * Does nothing unless the context is a live activity. A second call for the same activity keeps
     * the dialog already shown.
     */
    public static void show(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (sDialog != null && sDialog.isShowing() && sDialog.getOwnerActivity() == context) {
            return;
        }
        dismiss();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setOwnerActivity((Activity) context);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        sDialog = dialog;
    }

    public static void dismiss() {
        Dialog dialog = sDialog;
        sDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The owner's window is already gone.
            }
        }
    }

    /**
     * Confirm dialog with a negative and a positive button; an empty title shows none.
     */
    public static void show(Activity activity, String title, String message, String negative, String positive,
                            DialogInterface.OnClickListener onNegative, DialogInterface.OnClickListener onPositive) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton(negative, onNegative)
                .setPositiveButton(positive, onPositive);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }
}
