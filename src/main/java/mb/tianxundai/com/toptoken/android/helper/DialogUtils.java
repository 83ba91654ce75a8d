/*
 * Static helpers that each build one of four dialog types from the given texts and listener, show
 * it at once and return it, so the caller keeps a handle to dismiss it. Every method builds, shows
 * and returns in that order. The option variant delegates to the detailed variant with empty top
 * texts.
 */
package mb.tianxundai.com.toptoken.android.helper;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.view.PasswordDialog;
import mb.tianxundai.com.toptoken.view.CloseAccountDialog;
import mb.tianxundai.com.toptoken.view.MobileCodeDialog;
import mb.tianxundai.com.toptoken.view.SignPhoneCloseDialog;

public class DialogUtils {



    /**
     * Uses the same PasswordDialog as showTradePwdDialog; only the two string resources passed to
     * the constructor differ, and input comes back through the listener.
     */
    public static Dialog showWalletPwdDialog(@NonNull Context context, @NonNull PasswordDialog.OnPasswordListener listener) {
        PasswordDialog passwordDialog = new PasswordDialog(
                context, listener, context.getString(R.string.qianbao), context.getString(R.string.label_chain_wallet_pwd));
        passwordDialog.show();
        return passwordDialog;
    }

    public static Dialog showTradePwdDialog(@NonNull Context context, @NonNull PasswordDialog.OnPasswordListener listener) {
        PasswordDialog passwordDialog = new PasswordDialog(
                context, listener, context.getString(R.string.jiaoyipass), context.getString(R.string.enter_mima));
        passwordDialog.show();
        return passwordDialog;
    }

    /**
     * The type value is passed unchanged to MobileCodeDialog, which decides how it is used.
     */
    public static Dialog showMessageDialog(@NonNull Context context, String title, String content, String firstBtn, String secondBtn, int type, @NonNull MobileCodeDialog.CodeListener listener) {
        MobileCodeDialog messageDialog = new MobileCodeDialog(
                context, title, content, firstBtn, secondBtn, type, listener);
        messageDialog.show();
        return messageDialog;
    }

    public static Dialog showTwoButtonDialog(@NonNull Context context, String title, String content, @NonNull CloseAccountDialog.CodeSendListener listener) {
        CloseAccountDialog twoButtonDialog = new CloseAccountDialog(context, title, content, listener);
        twoButtonDialog.show();
        return twoButtonDialog;
    }

    /**
     * Passes empty strings for the top title and top content, so it shows the same
     * SignPhoneCloseDialog as the detailed variant with those two fields blank.
     */
    public static Dialog showOptionDialog(Context context, String title, String content, String lBtn, String rBtn, SignPhoneCloseDialog.SignPhoneCloseListener listener) {
        return showDetailedOptionDialog(context, "", "", title, content, lBtn, rBtn, listener);
    }

    public static Dialog showDetailedOptionDialog(Context context, String topTitle, String topContent, String title, String content, String lBtn, String rBtn, SignPhoneCloseDialog.SignPhoneCloseListener listener) {
        SignPhoneCloseDialog signPhoneCloseDialog = new SignPhoneCloseDialog(context, topTitle, topContent, title, content, lBtn, rBtn, listener);
        signPhoneCloseDialog.show();
        return signPhoneCloseDialog;
    }
}
