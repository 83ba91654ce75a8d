/*
 * Gives each subclass the current context, wallet id and user record, read from UserHelper in
 * onCreate, and adds static helpers for the password length rule, the installed version name and
 * saving a view's image.
 */
package mb.tianxundai.com.toptoken.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import mb.tianxundai.com.toptoken.android.app.StorageHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.realm.UserInfo;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

/**
 * BaseActivity with the signed-in user's state, set before initViews runs.
 */
public abstract class BaseAty extends BaseActivity {

    protected Context mContext;
    protected String userWalletId;
    protected UserInfo mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        // Both reads happen ahead of super.onCreate, so the fields already hold values while the
        // parent's onCreate runs.
        userWalletId = UserHelper.getWalletId();
        mUserInfo = UserHelper.getCurrentUser();
        super.onCreate(savedInstanceState);
    }

    /**
     * Asks UserHelper again on each call, whereas mUserInfo keeps what was read in onCreate.
     */
    public UserInfo getUserInfo() {
        return UserHelper.getCurrentUser();
    }

    /**
     * The password rule: 8 to 20 characters with both letters and digits.
     */
    public static boolean validatePhonePass(String password) {
        // Bounds are inclusive: 8 and 20 characters pass, 7 and 21 fail; null returns false before
        // length() is reached.
        return password != null && password.length() >= 8 && password.length() <= 20
                && CommonUtils.containsLetterAndDigit(password);
    }

    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives an empty string rather than an exception.
            return "";
        }
    }

    public void SaveBitmapFromView(View view) {
        StorageHelper.saveViewScreenshot(view);
    }
}
