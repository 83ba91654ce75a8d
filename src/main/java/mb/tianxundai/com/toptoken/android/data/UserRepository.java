/*
 * Keeps local user records as encrypted files in the StorageHelper users directory, and also
 * issues account-related server requests. Each record lives in a file named
 * <userName>_T_<walletId>.tu; lookup, listing, saving and deleting all rely on that pattern, with
 * SecureStorage doing the encryption and decryption. One UserInfo is held in memory after a lookup
 * by wallet id, and saving, deleting all, or deleting that wallet clears it, so the next lookup
 * reads the disk again. Network methods either pass a named ApiParam to the inherited
 * requestObject when AppConfig.isFeatureAEnabled() is true, or enqueue a TopApp.api() Retrofit
 * call.
 */
package mb.tianxundai.com.toptoken.android.data;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.StorageHelper;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.helper.CacheKeyHelper;
import mb.tianxundai.com.toptoken.android.mvp.model.AuthData;
import mb.tianxundai.com.toptoken.android.mvp.model.MarketInfo;
import mb.tianxundai.com.toptoken.android.mvp.model.UnReadInfo;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.android.network.HttpParams;
import mb.tianxundai.com.toptoken.android.network.callback.CommonCallback;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.realm.UserInfo;

import retrofit2.Call;

@SuppressWarnings("unchecked")
public class UserRepository extends DefaultApi {
    private static UserRepository instance = null;
    // cached in memory
    private UserInfo cachedUser;

    private UserRepository() {
    }

    /**
     * Creates the one shared instance on first call. Because cachedUser lives on that instance,
     * all callers see the same cached record.
     */
    public static UserRepository getInstance() {
        if (instance == null) {
            synchronized (UserRepository.class) {
                if (instance == null) {
                    instance = new UserRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the cached record when its wallet id matches. Otherwise it scans the .tu files,
     * decrypts the first whose wallet part equals walletId, and caches it. Returns null for an
     * empty walletId, a missing directory, no files, or no decryptable match.
     */
    public UserInfo getUserByWalletId(String walletId) {
        if (TextUtils.isEmpty(walletId)) return null;
        if (cachedUser != null && cachedUser.getUserWalletId().equals(walletId))
            return cachedUser;
        File usersDir = StorageHelper.getUsersDir();
        if (usersDir==null || !usersDir.exists()) return null;
        File[] userFiles = userFiles();
        if (userFiles==null || userFiles.length==0) return null;

        for (File file : userFiles) {
            if (!file.exists() || !file.isFile()) continue;
            String fileName = file.getName();
            // Strips the .tu suffix, then splits on _T_: alice_T_42.tu becomes alice_T_42 and then
            // [alice, 42]. A name containing another _T_ gives three parts and is skipped.
            // alice_T_.tu gives one part, because split drops trailing empty strings.
            String targetUserName = fileName.substring(0, fileName.length() - ".tu".length());
            String[] split = targetUserName.split("_T_");
            if (split==null || split.length != 2)
                continue;
            // second part is the wallet id
            if (!split[1].equals(walletId))
                continue;
            // decrypt user file
            UserInfo userInfo = SecureStorage.loadEncrypted(file, UserInfo.class);
            // A file that fails to decrypt yields null, and the scan moves on to the next file
            // instead of stopping.
            if (userInfo != null) {
                cachedUser = userInfo;
                return cachedUser;
            }
        }
        return null;
    }

    /**
     * Decrypts each .tu file whose name splits into exactly two parts and returns the readable
     * ones in the order listFiles gives. Never returns null: an empty list stands for nothing
     * listed.
     */
    public List<UserInfo> listUsers() {
        List<UserInfo> users = new ArrayList<>();
        File[] userfiles = userFiles();
        if (userfiles==null || userfiles.length==0) return users;
        UserInfo temp;
        for (File file : userfiles) {
            if (!file.exists() || !file.isFile()) continue;
            // ex: user_T_1.tu
            String fileName = file.getName();
            // remove trailing  .tu
            String targetUserName = fileName.substring(0, fileName.length() - ".tu".length());
            String[] split = targetUserName.split("_T_");
            // Unlike getUserByWalletId, this does not compare the wallet part, so any well-formed
            // name is decrypted.
            if (split==null || split.length != 2)
                continue;
            // decrypt user file
            temp = SecureStorage.loadEncrypted(file, UserInfo.class);
            if (temp != null)
                users.add(temp);
        }
        return users;
    }

    /**
     * Builds the file name from the record's own user name and wallet id; for example, alice and
     * 42 give alice_T_42.tu. Returns false for a null user or a missing directory, otherwise
     * whatever saveEncrypted returns.
     */
    public boolean saveUser(UserInfo userInfo) {
        File savedir = StorageHelper.getUsersDir();
        if (userInfo==null || savedir==null || !savedir.exists())
            return false;
        // <userName>_T_<walletId>.tu, ex: user_T_1.tu
        String fileName = userInfo.getUserName() + "_T_" + userInfo.getUserWalletId() + ".tu";
        // Dropped before writing, so a later getUserByWalletId rereads the file instead of
        // returning an older in-memory copy.
        cachedUser = null;
        return SecureStorage.saveEncrypted(userInfo, new File(savedir, fileName));
    }

    /**
     * Does nothing if either name part is empty. The cache is cleared when the wallet id matches,
     * even if no file is found. The result of File.delete is not checked, so a failed delete goes
     * unreported.
     */
    public void deleteUser(String userName, String walletId) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(walletId))
            return;
        if (cachedUser != null && walletId.equals(cachedUser.getUserWalletId()))
            cachedUser = null;
        File savedir = StorageHelper.getUsersDir();
        if (savedir==null || !savedir.exists())
            return;
        String fileName = userName + "_T_" + walletId + ".tu";
        File deleteFile = new File(savedir, fileName);
        if (deleteFile.exists()) {
            Logger.debug("delete user file: " + deleteFile.getAbsolutePath());
            deleteFile.delete();
        }
    }

    /**
     * Clears the cache and deletes every plain file in the users directory, not only .tu files.
     * Subdirectories and their contents stay.
     */
    public void deleteAllUsers() {
        // user files
        cachedUser = null;
        File[] files = StorageHelper.getUsersDir().listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isFile()) {
                f.delete();
            }
        }
    }

    /**
     * With the flag on, the whole AuthData object is sent as one auditUser parameter to the seller
     * audit endpoint. Otherwise it is passed whole to the goAuth Retrofit method.
     */
    public void goAuth2(AuthData authData, DataSource.Callback<TopResult<Object>> callback){
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam param = new ApiParam.Builder()
                    .name("/Api/Otc/Seller/auditStatus")
                    .addParam("auditUser", authData)
                    .build();
            requestObject(param, Object.class, callback);
        } else {
            TopApp.api().goAuth(authData).enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * 供用户界面或用户中心的未读消息提示使用
     *
     * @param userWalletId
     * @param callback
     */
    public void myUnReadInfo2(String userWalletId, String lang, DataSource.Callback<TopResult<UnReadInfo>> callback) {
        // Unlike the flag-aware methods, this always goes through the Retrofit map path.
        Map<String, String> params = new HttpParams()
                .put("userWalletId", userWalletId)
                .put("lang", lang)
                .params();
        Logger.debug("http request => myUnReadInfo: " + params.toString());
        TopApp.api().myUnReadInfo(params).enqueue(new CommonCallback<>(callback));
    }

    /**
     * 提现：获取到交易对，需要传入userWalletId，返回后取对应usdt,btc交易对的id
     *
     * @param userWalletId
     * @param callback
     */
    public void getUserWalletOkexCoinList2(String userWalletId, DataSource.Callback<TopResult<List<MarketInfo>>> callback) {
        Map<String, String> params = new HttpParams()
                .put("userWalletId", userWalletId)
                .params();
        Logger.debug("http request => getUserWalletOkexCoinList: " + params.toString());
        TopApp.api().getUserWalletOkexCoinList(params).enqueue(new CommonCallback<>(callback));
    }

    /**
     * 获取交易权限状态
     *
     * @param userId
     * @param callback
     */
    public void getAuthStatus2(String userId, DataSource.Callback<TopResult<Integer>> callback) {
        // The status comes back as TopResult<Integer>. Both branches take the raw userId, and the
        // Retrofit one takes it as a direct argument rather than a map.
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam param = new ApiParam.Builder()
                    .name("/Api/Otc/Seller/getAudit")
                    .addParam("userId", userId)
                    .build();
            requestObject(param, Integer.class, callback);
        } else {
            TopApp.api().getAuthStatus(userId).enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * 检查交易密码是否正确,需要验证密码正确性请调用该接口
     *
     * @param userWalletId
     * @param password
     */
    public void checkTransPwd2(String userWalletId, String password, DataSource.Callback<TopResult<Boolean>> callback) {
        // 数据加密
        password = SecureStorage.signWithSalt(password);
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam param = new ApiParam.Builder()
                    .name("/Api/zero/wallet/checkTransPwd")
                    .addParam("userWalletId", userWalletId)
                    .addParam("password", password)
                    .build();
            requestObject(param, Boolean.class, callback);
        } else {
            Map<String, String> params = new HttpParams()
                    .put("userWalletId", userWalletId)
                    .put("password", password)
                    .params();
            // The log names the wallet id only, keeping the signed password out of it.
            Logger.debug("http request => checkTransPwd: userWalletId=" + userWalletId);
            // Only this Retrofit branch attaches a CacheKeyHelper entry, built from the call, the
            // map and the full TopResult<Boolean> type. The flag branch goes through requestObject
            // with Boolean.class.
            Call<TopResult<Boolean>> call = TopApp.api().checkTransPwd(params);
            Type type = new TypeToken<TopResult<Boolean>>(){}.getType();
            call.enqueue(new CommonCallback<>(CacheKeyHelper.<Boolean>createCacheEntry(call, params, type), callback));
        }
    }

    public void getMailCode2(String email, DataSource.Callback<TopResult<Object>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            // Builds with buildSubApi instead of build and calls the five-argument requestObject
            // with true and false. The other methods here use the plain form.
            ApiParam param = new ApiParam.Builder()
                    .name("/Api/User/getMailCode")
                    .addParam("email", email)
                    .buildSubApi();
            requestObject(param, Object.class, true, false, callback);
        } else {
            Map<String, String> params = new HttpParams().put("email", email).params();
            Logger.debug("http request => getMailCode: " + params.toString());
            TopApp.api().getMailCode(params).enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * 邮箱验证
     *
     * @param email
     */
    public void validateEmail2(String email, DataSource.Callback<TopResult> callback) {
        // Uses a raw TopResult and a raw CommonCallback, so the caller gets no typed payload; the
        // unchecked warning is covered by the class-level @SuppressWarnings.
        Map<String, String> params = new HttpParams().put("email", email).params();
        Logger.debug("http request => validateEmail: " + params.toString());
        TopApp.api().validateEmail(params).enqueue(new CommonCallback(callback));
    }

    /**
     * All five fields go into the map whatever bindType is. bindType 0 sends them to reBindPhone,
     * and any other value, such as 1, sends them to reBindEmail.
     */
    public void rebindContact(String userId, String smscode, String mailcode,
                              String email, String phone, int bindType,
                              DataSource.Callback<TopResult> callback) {
        Map<String, String> params = new HttpParams()
                .put("userId", userId)
                .put("smscode", smscode)
                .put("mailcode", mailcode)
                .put("email", email)
                .put("phone", phone)
                .params();
        Call<TopResult> call;
        if (bindType == 0) {
            Logger.debug("http request => reBindPhone: " + params.toString());
            call = TopApp.api().reBindPhone(params);
        } else {
            Logger.debug("http request => reBindEmail: " + params.toString());
            call = TopApp.api().reBindEmail(params);
        }
        call.enqueue(new CommonCallback(callback));
    }

    /**
     * Lists only names ending in .tu in the users directory. listFiles gives null when the
     * directory does not exist or cannot be read, and both callers treat that as no users.
     */
    private File[] userFiles() {
        return StorageHelper.getUsersDir().listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".tu");
            }
        });
    }
}
