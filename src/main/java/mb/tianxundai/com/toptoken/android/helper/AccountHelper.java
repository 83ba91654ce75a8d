package mb.tianxundai.com.toptoken.android.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.MainActivity;
import mb.tianxundai.com.toptoken.android.activity.login.LoginActivity;
import mb.tianxundai.com.toptoken.android.base.ActivityTracker;
import mb.tianxundai.com.toptoken.bean.UserBean;
import mb.tianxundai.com.toptoken.common.activity.ActivityManager2;
import mb.tianxundai.com.toptoken.common.utils.AppContextHolder;
import mb.tianxundai.com.toptoken.realm.UserInfo;

/**
 * Navigation around the account: the login and main screens, and the saved accounts as menu rows.
 * UserHelper holds the account data itself.
 */
public class AccountHelper {

    private static Dialog invalidAccountDialog;

    /**
     * Opens the login screen over the current one (its back button returns here).
     */
    public static void openLogin(Context context) {
        if (context instanceof Activity) {
            LoginActivity.start((Activity) context);
        } else {
            Context app = context != null ? context : AppContextHolder.getContext();
            app.startActivity(new Intent(app, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void openLoginForResult(Activity activity, int requestCode) {
        LoginActivity.startForResult(activity, requestCode);
    }

    /**
     * Opens the main screen from the splash screen, which finishes itself.
     */
    public static void openMain(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * Closes every screen and starts the main screen in a new task (after a login or an account
     * or language change).
     */
    public static void restartToMain() {
        restartTo(MainActivity.class);
    }

    public static void restartToLogin() {
        restartTo(LoginActivity.class);
    }

    /**
     * One row per saved account, in the order of UserHelper.listUsers() (the menus index that list
     * by row position); the current account's row has state true.
     */
    public static List<UserBean> getUserBeans() {
        List<UserBean> beans = new ArrayList<>();
        List<UserInfo> users = UserHelper.listUsers();
        if (users == null) {
            return beans;
        }
        String walletId = UserHelper.getWalletId();
        for (UserInfo user : users) {
            UserBean bean = new UserBean();
            bean.setName(user.getUserName());
            bean.setUserWalletId(user.getUserWalletId());
            bean.setWalletname(user.getWalletname());
            bean.setState(walletId != null && walletId.equals(user.getUserWalletId()));
            beans.add(bean);
        }
        return beans;
    }

    /**
     * Tells the user the account is no longer valid; confirming ends the session and restarts to
     * the login screen. Safe to call from any thread; a second call while it shows is ignored.
     */
    public static void showInvalidAccountDialog(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (invalidAccountDialog != null && invalidAccountDialog.isShowing()) {
                    return;
                }
                Activity activity = ActivityTracker.getInstance().getCurrentActivity();
                if (activity == null || activity.isFinishing()) {
                    activity = ActivityManager2.currentActivity();
                }
                if (activity == null || activity.isFinishing()) {
                    relogin();
                    return;
                }
                invalidAccountDialog = new AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.detemine, (dialog, which) -> {
                            dialog.dismiss();
                            invalidAccountDialog = null;
                            relogin();
                        })
                        .show();
            }
        });
    }

    private static void relogin() {
        UserHelper.clearSession();
        restartToLogin();
    }

    private static void restartTo(Class<? extends Activity> cls) {
        ActivityManager2.finishAllActivities();
        Context context = AppContextHolder.getContext();
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
