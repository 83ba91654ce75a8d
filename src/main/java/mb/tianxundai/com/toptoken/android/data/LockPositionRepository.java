/*
 * Issues lock-position requests for a user: reading the current lock info and the record list,
 * applying, appending to and revoking a lock, and a paged per-date record query. Each method forks
 * on AppConfig.isFeatureAEnabled(). When it is on, the method builds an ApiParam naming a server
 * path and hands it, with the expected result class, to the inherited requestObject or
 * requestList. When it is off, the method builds an HttpParams map and enqueues the matching
 * TopApp.api() Retrofit call with a CommonCallback. Either way the answer arrives later through
 * the DataSource callback, and methods taking a password replace it with
 * SecureStorage.signWithSalt's result first.
 */
package mb.tianxundai.com.toptoken.android.data;

import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.bean.UserLockInfoBean.TopLockPositionRecordEntityListBean;
import mb.tianxundai.com.toptoken.android.mvp.model.MechanismRecord;
import mb.tianxundai.com.toptoken.bean.UserLockInfoBean;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.android.network.HttpParams;
import mb.tianxundai.com.toptoken.android.network.callback.CommonCallback;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.bean.UserLockInfoBean;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.utils.Logger;

/**
 * 加仓数据仓库
 */
@SuppressWarnings("unchecked")
public class LockPositionRepository extends DefaultApi {
    private static LockPositionRepository instance = null;

    private LockPositionRepository() {
    }

    /**
     * Returns the single shared instance, created on first call under the class lock. The inner
     * null check stops a second thread that waited on the lock from creating another.
     */
    public static LockPositionRepository getInstance() {
        if (instance == null) {
            synchronized (LockPositionRepository.class) {
                if (instance == null) {
                    instance = new LockPositionRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 获取用户的加仓信息
     * 用户的挖矿收益锁仓信息
     * @param userId
     * @param callback
     */
    public void getUserLockPositionInfo2(String userId, DataSource.Callback<TopResult<UserLockInfoBean>> callback){
        // The flag is checked on every call, not stored here. True sends the named ApiParam
        // through requestObject, and false uses the Retrofit map path.
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam param = new ApiParam.Builder()
                    .name("/Api/lockPosition/getUserLockPositionInfo")
                    .addParam("userId", userId)
                    .build();
            requestObject(param, UserLockInfoBean.class, callback);
        } else {
            Map<String, String> params = new HttpParams().put("userId", userId).params();
            Logger.debug("http request => getCopyright: " + params.toString());
            // Enqueued with a plain CommonCallback and no CacheKeyHelper entry, and the method
            // returns before the answer arrives.
            TopApp.api().getUserLockPositionInfo(params).enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * 申请加仓
     * @param userId
     * @param password
     * @param amount
     * @param callback
     */
    public void applyLockPosition2(String userId, String password, String amount, DataSource.Callback<TopResult<Object>> callback){
        // The parameter is reassigned before branching, so the signed value rather than the raw
        // input goes into either request. The caller's own string is left unchanged.
        password = SecureStorage.signWithSalt(password);
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam param = new ApiParam.Builder()
                    .name("/Api/lockPosition/applyLockPosition")
                    .addParam("userId", userId)
                    .addParam("password", password)
                    .addParam("amount", amount)
                    .build();
            requestObject(param, Object.class, callback);
        } else {
            Map<String, String> params = new HttpParams().put("userId", userId)
                    .put("password", password)
                    .put("amount", amount)
                    .params();
            // The log line carries userId and amount only, and the password is kept out of it.
            Logger.debug("http request => applyLockPosition: userId=" + userId + ", amount=" + amount);
            TopApp.api().applyLockPosition(params).enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * 在前一次加仓的基础上进行加仓
     * @param userId
     * @param password
     * @param amount
     * @param callback
     */
    public void appendLockPosition2(String userId, String password, String amount, DataSource.Callback<TopResult<Object>> callback){
        password = SecureStorage.signWithSalt(password);
        if (AppConfig.isFeatureAEnabled()) {
            // Has the same three fields and request shape as applyLockPosition2. Only the endpoint
            // differs: both the server path and the Retrofit method name appendLockPosition.
            ApiParam param = new ApiParam.Builder()
                    .name("/Api/lockPosition/appendLockPosition")
                    .addParam("userId", userId)
                    .addParam("password", password)
                    .addParam("amount", amount)
                    .build();
            // Write calls expect no typed payload, so Object.class is passed and the callback is
            // typed TopResult<Object>.
            requestObject(param, Object.class, callback);
        } else {
            Map<String, String> params = new HttpParams().put("userId", userId)
                    .put("password", password)
                    .put("amount", amount)
                    .params();
            Logger.debug("http request => appendLockPosition: userId=" + userId + ", amount=" + amount);
            TopApp.api().appendLockPosition(params).enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * 获取用户的加仓记录
     * @param userId
     * @param callback
     */
    public void getUserLockPositionRecord2(String userId, DataSource.Callback<TopResult<List<TopLockPositionRecordEntityListBean>>> callback){
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam param = new ApiParam.Builder()
                    .name("/Api/lockPosition/getUserLockPositionRecord")
                    .addParam("userId", userId)
                    .build();
            // The result is a list, so requestList gets the element class
            // TopLockPositionRecordEntityListBean rather than the list type. The callback still
            // expects TopResult<List<...>>.
            requestList(param, TopLockPositionRecordEntityListBean.class, callback);
        } else {
            Map<String, String> params = new HttpParams().put("userId", userId).params();
            Logger.debug("http request => getUserLockPositionRecord: " + params.toString());
            TopApp.api().getUserLockPositionRecord(params).enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * 撤回用户的加仓 （解锁获取加仓）
     * @param userId
     * @param password
     * @param smsCode
     * @param validateType
     * @param callback
     */
    public void revokeLockPosition2(String userId, String password, String smsCode, String validateType, DataSource.Callback<TopResult<Object>> callback){
        // Signs the password before branching, as the other write calls do. smsCode and
        // validateType are forwarded as given, with no local check.
        password = SecureStorage.signWithSalt(password);
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam param = new ApiParam.Builder()
                    .name("/Api/lockPosition/revokeLockPosition")
                    .addParam("userId", userId)
                    .addParam("password", password)
                    .addParam("smsCode", smsCode)
                    .addParam("validateType", validateType)
                    .build();
            requestObject(param, Object.class, callback);
        } else {
            Map<String, String> params = new HttpParams().put("userId", userId)
                    .put("password", password)
                    .put("smsCode", smsCode)
                    .put("validateType", validateType)
                    .params();
            // smsCode and validateType are logged, but the signed password is not.
            Logger.debug("http request => revokeLockPosition: userId=" + userId + ", smsCode=" + smsCode
                    + ", validateType=" + validateType);
            TopApp.api().revokeLockPosition(params).enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * 撤回用户某次的加仓
     * @param userId
     * @param password
     * @param smsCode
     * @param validateType
     * @param recordId
     * @param callback
     */
    public void revokeAppendLockPosition2(String userId, String password, String smsCode, String validateType, String recordId, DataSource.Callback<TopResult<UserLockInfoBean>> callback){
        // Unlike revokeLockPosition2, which expects an Object result, this call names one record
        // by recordId and expects a UserLockInfoBean back.
        password = SecureStorage.signWithSalt(password);
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam param = new ApiParam.Builder()
                    .name("/Api/lockPosition/revokeAppendLockPosition")
                    .addParam("userId", userId)
                    .addParam("password", password)
                    .addParam("smsCode", smsCode)
                    .addParam("validateType", validateType)
                    .addParam("recordId", recordId)
                    .build();
            requestObject(param, UserLockInfoBean.class, callback);
        } else {
            Map<String, String> params = new HttpParams().put("userId", userId)
                    .put("password", password)
                    .put("smsCode", smsCode)
                    .put("validateType", validateType)
                    .put("recordId", recordId)
                    .params();
            Logger.debug("http request => revokeAppendLockPosition: userId=" + userId + ", smsCode=" + smsCode
                    + ", validateType=" + validateType + ", recordId=" + recordId);
            // The Retrofit branch sends the same five fields under the same keys as the ApiParam
            // branch, so either path carries identical data.
            TopApp.api().revokeAppendLockPosition(params).enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * 获取机构的每天自己用户的加仓记录
     * @param currPage
     * @param pageSize
     * @param userId
     * @param date
     * @param callback
     */
    public void getMechanismUserLockPositionRecord2(int currPage, int pageSize, String userId, String date, DataSource.Callback<TopResult<MechanismRecord>> callback){
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam param = new ApiParam.Builder()
                    .name("/Api/lockPosition/getMechanismUserLockPositionRecord")
                    .addParam("currPage", currPage+"")
                    .addParam("pageSize", pageSize+"")
                    .addParam("userId", userId)
                    .addParam("date", date)
                    .build();
            // The paged answer is one MechanismRecord object, so this uses requestObject, not
            // requestList.
            requestObject(param, MechanismRecord.class, callback);
        } else {
            Map<String, String> params = new HttpParams().put("currPage", currPage+"")
                    .put("pageSize", pageSize+"")
                    .put("userId", userId)
                    .put("date", date)
                    .params();
            Logger.debug("http request => getMechanismUserLockPositionRecord: " + params.toString());
            TopApp.api().getMechanismUserLockPositionRecord(params).enqueue(new CommonCallback<>(callback));
        }
    }
}
