/*
 * Gives access to the logged-in user and the session state, keyed on the wallet id stored under
 * the "userWalletId" preference. getCurrentUser keeps one cached UserInfo and reloads it from
 * UserRepository whenever the stored id no longer matches the cache; the token, secret, id, mobile
 * and email getters all read through it. Saving replaces the cache and writes to the repository.
 * Logout clears the session, then all stored users, then all wallets through WalletHelper.
 */
package mb.tianxundai.com.toptoken.android.helper;

import android.text.TextUtils;

import java.util.List;

import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.data.UserRepository;
import mb.tianxundai.com.toptoken.common.utils.AppContextHolder;
import mb.tianxundai.com.toptoken.common.utils.ParseUtils;
import mb.tianxundai.com.toptoken.common.utils.SpUtils;
import mb.tianxundai.com.toptoken.realm.UserInfo;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

public class UserHelper {

    private static final SpUtils logger = AppConfig.getPrefs();
    /**
     * 当前用户的缓存
     */
    private static UserInfo cachedUser = new UserInfo();

    /**
     * @return token
     */
    public static String getToken() {
        // Returns an empty string, never null, when there is no user or the user has no token;
        // getSecret uses the same fallback.
        UserInfo userInfo = getCurrentUser();
        if (userInfo != null && userInfo.getToken() != null)
            return userInfo.getToken();

        return "";
    }

    public static String getSecret() {
        UserInfo userInfo = getCurrentUser();
        if (userInfo != null && userInfo.getSecret() != null)
            return userInfo.getSecret();

        return "";
    }

    public static String getWalletId() {
        return PreferenceUtils.getString3(AppContextHolder.getContext(), "userWalletId", "");
    }

    public static long getWalletIdNumber() {
        // Reads the same preference as getWalletId and converts it with ParseUtils, which decides
        // what an empty or non-numeric id yields.
        String walletId = PreferenceUtils.getString3(AppContextHolder.getContext(), "userWalletId", "");
        return ParseUtils.parseLong(walletId);
    }

    public static String getUserId2() {
        if (getCurrentUser() == null) {
            return "";
        }
        return getCurrentUser().getUserId();
    }

    public static String getMobile2() {
        UserInfo currentUser = getCurrentUser();
        if (currentUser == null) {
            return "";
        }
        String mobile = currentUser.getMobile();
        // Falls back to the linked top user's mobile only when the user's own mobile is empty; if
        // both are missing the result can be null or empty, unlike the empty-string result used
        // when there is no user.
        if (TextUtils.isEmpty(mobile) && currentUser.getTopUser() != null) {
            mobile = currentUser.getTopUser().getMobile();
        }
        return mobile;
    }

    public static String getEmail2() {
        UserInfo currentUser = getCurrentUser();
        if (currentUser == null) {
            return "";
        }
        if (currentUser.getTopUser() == null) {
            return "";
        }
        // The email comes only from the linked top user, never from the UserInfo itself.
        String email = currentUser.getTopUser().getEmail();
        return email;
    }


    /**
     * 获取当前登录用户信息：从内存或本地持久化加载
     * 先从缓存读取，没有再从持久化中读取
     *
     * @return 当前用户信息
     */
    public static UserInfo getCurrentUser() {
        String  walletId = getWalletId();

        // Reloads when nothing is cached or the preference now names a different wallet, for
        // example after another account's wallet id has been stored; whatever loadUser returns,
        // null included, becomes the new cache.
        if (cachedUser == null || !cachedUser.getUserWalletId().equals(walletId))
            cachedUser = loadUser(walletId);

        return cachedUser;
    }

    /**
     * 根据钱包ID从存储中加载用户信息
     *
     * @param walletId 钱包ID
     * @return 用户信息
     */
    public static UserInfo loadUser(String walletId) {
        UserInfo userInfo = UserRepository.getInstance().getUserByWalletId(walletId);
        return userInfo;
    }

    /**
     * 获取所有用户
     *
     * @return 用户列表
     */
    public static List<UserInfo> listUsers() {
        return UserRepository.getInstance().listUsers();
    }

    public static void saveCredentials(String phone, String walletId) {
        UserRepository.getInstance().deleteUser(phone, walletId);
    }

    public static void clearUsers() {
        UserRepository.getInstance().deleteAllUsers();
    }


    /**
     * 保存用户信息
     *
     * @param userInfo 用户信息
     */
    public static boolean saveCurrentUser(final UserInfo userInfo) {
        // The cache is replaced before the repository write, so getCurrentUser returns this object
        // even when saveUser reports failure, as long as its wallet id matches the stored
        // preference.
        if (userInfo != null) {
            cachedUser = userInfo;

            // 保存用户信息到数据库
            return UserRepository.getInstance().saveUser(userInfo);
        }
        return false;
    }

    /**
     * 判断是否已经登陆
     *
     * @return 是否已登录
     */
    public static boolean isLoggedIn() {
        UserInfo userInfo = getCurrentUser();
        if (userInfo == null) {
            return false;
        }
        // Being logged in requires a non-empty wallet id on the current user and a current wallet
        // in WalletHelper; the token itself is not checked.
        String token = userInfo.getUserWalletId();
        if (TextUtils.isEmpty(token)) {
            return false;
        } else if(!WalletHelper.hasCurrentWallet()) {
            return false;
        }
        return true;
    }

    /**
     * 清除用户信息
     */
    public static void logout() {
        // clearSession must run first: it reads the current user to remove that user's record and
        // wallet, which could no longer be found once the preferences and users are cleared.
        clearSession();
        clearUsers();
        WalletHelper.clearAllWallets();
    }

    /**
     * 清除session信息
     */
    public static void clearSession() {
        // The user is read before clearPreferences empties "userWalletId"; after that,
        // getCurrentUser would look up the empty id instead.
        UserInfo userInfo = getCurrentUser();
        if(userInfo != null) {
            // Deletes the repository record that matches this user name and wallet id.
            saveCredentials(userInfo.getUserName(), userInfo.getUserWalletId());
            WalletHelper.removeWallet(userInfo.getWalletname());
        }
        clearPreferences();
        WalletHelper.clearWallet();
    }


    public static void clearPreferences() {
        PreferenceUtils.putString(TopApp.getContext(), "userId", "");
        PreferenceUtils.putString(TopApp.getContext(), "userWalletId", "");
        PreferenceUtils.putString(TopApp.getContext(), "phone", "");
        PreferenceUtils.putString(TopApp.getContext(), "userName", "");
        PreferenceUtils.putString(TopApp.getContext(), "password", "");
    }
}
