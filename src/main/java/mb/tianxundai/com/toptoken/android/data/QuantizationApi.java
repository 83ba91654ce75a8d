/*
 * Singleton for quantization operations: opening and closing positions, listing wallet coins,
 * profit totals and paged profit lists, and requesting and validating SMS codes. Some methods pick
 * the gateway or the direct Retrofit service from TopApp.api() according to
 * AppConfig.isFeatureAEnabled(). Others use one path whatever the flag says, for example
 * getCodeProfitCount2 (always direct) and the ByType methods (always gateway). The ByType methods
 * map the type strings "0", "1" and "2" to QuantizationUrl endpoints. Passwords are signed with
 * SecureStorage.signWithSalt before sending. On the direct path, logging uses a copy of the
 * parameter map with password and smscode removed, while the real map is sent whole.
 */
package mb.tianxundai.com.toptoken.android.data;

import mb.tianxundai.com.toptoken.android.network.url.QuantizationUrl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.mvp.model.Income;
import mb.tianxundai.com.toptoken.android.mvp.model.ItelligentBean;
import mb.tianxundai.com.toptoken.android.mvp.model.QuantizationIncome;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.android.network.HttpParams;
import mb.tianxundai.com.toptoken.android.network.callback.CommonCallback;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.bean.CodeProfitCountBean;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.utils.Logger;

public class QuantizationApi extends DefaultApi {

    /**
     * Lazily created and shared by all callers of getInstance.
     */
    private static QuantizationApi instance;

    /**
     * Double-checked creation, locked on HomeApi.class rather than on this class.
     */
    public static QuantizationApi getInstance() {
        if (instance == null) {
            synchronized (HomeApi.class) {
                if (instance == null) {
                    instance = new QuantizationApi();
                }
            }
        }
        return instance;
    }


    public void openBondQuantization( String userWalletCoinId, String amount, String password, String type,  final DataSource.Callback<TopResult<Object>> callback) {
        // The signed value is used for the password on both paths; the plain password is never put
        // into a parameter.
        String bodyStr = SecureStorage.signWithSalt( password);
        if (AppConfig.isFeatureAEnabled()) {
            // No encryption and no cache tag, so each open request reaches the server.
            requestObject(
                    new ApiParam.Builder()
                            .name("/Api/Quantization/new/openBondQuantization")
                            .addParam("userWalletCoinId", userWalletCoinId)
                            .addParam("amount", amount)
                            .addParam("password", bodyStr)
                            .addParam("type", type)
                            .build(),
                    Object.class,  false, false, callback);
        } else {
            //开启量化
            Map<String, String> params = new HttpParams()
                    .put("userWalletCoinId", userWalletCoinId)
                    .put("amount", amount)
                    .put("password", bodyStr)
                    .put("type", type)
                    .params();
            // keep credentials out of the log
            Map<String, String> logParams = new HashMap<>(params);
            logParams.remove("password");
            Logger.info("http request => getOpenQuantization: " + logParams.toString());
            // The unfiltered params map, including the signed password, is what goes to the
            // service; only the logged copy was stripped.
            TopApp.api().getOpenQuantization(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }


    public void closeBondQuantization( String userWalletCoinId, String password, String mobile, String smsCode, String isSure,String type, final DataSource.Callback<TopResult<Object>> callback) {

        String validateType = "";
        // mobile must not be null here, because indexOf is called on it directly.
        if(mobile.indexOf("@") > 0){
            validateType = "";
        }else{
            validateType = "";
        }
        // Signed once and used on whichever branch runs.
        String bodyStr = SecureStorage.signWithSalt( password);
        if (AppConfig.isFeatureAEnabled()) {
            // No encryption and no cache, matching openBondQuantization.
            requestObject(
                    new ApiParam.Builder()
                            .name("/Api/Quantization/new/closeBondQuantization")
                            .addParam("userWalletCoinId", userWalletCoinId)
                            .addParam("isSure", isSure)
                            .addParam("password", bodyStr)
                            .addParam("mobile", mobile)
                            .addParam("validateType", validateType)
                            .addParam("smscode", smsCode)
                            .addParam("type", type)
                            .build(),
                    Object.class,  false, false, callback);
        } else {
            Map<String, String> params = new HttpParams()
                    .put("userWalletCoinId", userWalletCoinId)
                    .put("isSure", isSure)
                    .put("password", bodyStr)
                    .put("mobile", mobile)
                    .put("validateType", validateType)
                    .put("smscode", smsCode)
                    .put("type", type)
                    .params();
            // keep credentials out of the log
            Map<String, String> logParams = new HashMap<>(params);
            logParams.remove("password");
            logParams.remove("smscode");
            Logger.info("http request => getCloseQuantization: " + logParams.toString());

            // Only the logged copy lost password and smscode; the request still carries both.
            TopApp.api().getCloseQuantization(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }

    public void getBondWalletCoinList2( String userWalletId, DataSource.Callback<TopResult<List<ItelligentBean>>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            // The gateway path decodes the data field as a list of ItelligentBean with the default
            // cache tag.
            requestList(
                    new ApiParam.Builder()
                            .name("/Api/Quantization/getBondWalletCoinList")
                            .addParam("userWalletId",userWalletId)
                            .build(),
                    ItelligentBean.class, callback);
        } else {
            Map<String, String> params = new HttpParams()
                    .put("userWalletId",userWalletId)
                    .params();
            // This map has no credentials, so it is logged in full.
            Logger.info("http request => getBondWalletCoinList: " + params.toString());
            ((retrofit2.Call) TopApp.api().getBondWalletCoinList(params))
                    .enqueue(new CommonCallback<>(callback));
        }
    }

    public void getCodeProfitCount2( String time, String userWalletId, DataSource.Callback<TopResult<CodeProfitCountBean>> callback) {
        // Ignores the feature flag and always uses the direct Retrofit service.
        Map<String, String> code = new HttpParams()
                .put("time",time)
                .put("userWalletId",userWalletId)
                .params();
        Logger.info("http request => getCodeProfitCount: " + code.toString());
        TopApp.api().getCodeProfitCount(code)
                .enqueue(new CommonCallback<>(callback));
    }

    public void getSmsCode2(String phone, final DataSource.Callback<TopResult<Object>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            // The only request in these files built with buildSubApi and sent with encrypted set
            // to true; caching is off, so each tap asks for a new code.
            requestObject(
                    new ApiParam.Builder().name("/Api/User/getSmsCode")
                            .addParam("mobile", phone)
                            .buildSubApi(),
                    Object.class, true, false, callback);
        } else{
            Map<String, String> code = new HttpParams()
                    .put("mobile",phone)
                    .params();
            Logger.info("http request => getSmsCode: " + code.toString());
            TopApp.api().getSmsCode(code)
                    .enqueue(new CommonCallback<>(callback));
        }
    }

    public void validateSmsCode( String phone, String smscode, final DataSource.Callback<TopResult<Object>> callback) {
        String validateType = "";
        // Unlike closeBondQuantization, a null phone is checked before indexOf is called.
        if(phone != null && phone.indexOf("@") > 0){
            validateType = "";
        }else{
            validateType = "";
        }


        if (AppConfig.isFeatureAEnabled()) {
            // This four-argument overload keeps useCache true, so a cache tag is created for the
            // validation request.
            requestObject(
                    new ApiParam.Builder().name("/Api/User/validateSmsCode")
                            .addParam("mobile", phone)
                            .addParam("validateType", validateType)
                            .addParam("smscode", smscode)
                            .build(),
                    Object.class,  false, callback);
        } else{

            Map<String, String> code = new HttpParams()
                    .put("mobile",phone)
                    .put("validateType", validateType)
                    .put("smscode", smscode)
                    .params();
            // keep the verification code out of the log
            Map<String, String> logParams = new HashMap<>(code);
            // The log keeps mobile and validateType but drops the code itself.
            logParams.remove("smscode");
            Logger.info("http request => getValidateSmsCode: " + logParams.toString());

            TopApp.api().getValidateSmsCode(code).enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * Always goes through the gateway; type picks the endpoint, and any value other than "0", "1"
     * or "2" leaves apiAddress at its initial value when it is passed to name().
     */
    public void getBondWalletCoinListByType( String userWalletId, String type, DataSource.Callback<TopResult<List<ItelligentBean>>> callback) {
        // Reassigned below only for the three known type strings.
        String apiAddress = "";
        if("0".equals(type)) {
            apiAddress = QuantizationUrl.GET_USER_WALLET_COIN_LIST;
        }else if("1".equals(type)) {
            apiAddress = QuantizationUrl.GET_BOND_WALLET_COIN_LIST;
        }else if("2".equals(type)) {
            apiAddress = QuantizationUrl.GET_HATCH_COIN_LIST;
        }
        requestList(
                new ApiParam.Builder()
                        .name(apiAddress)
                        .addParam("userWalletId",userWalletId)
                        .build(),
                ItelligentBean.class, callback);
    }

    /**
     * Gateway only, with no cache and no encryption; type selects among the three OPEN endpoints
     * in the same way as getBondWalletCoinListByType and is also sent as a parameter.
     */
    public void openQuantizationByType( String userWalletCoinId, String amount, String password, String type,  final DataSource.Callback<TopResult<Object>> callback) {
        // The password is signed before the endpoint is chosen, so it is signed even when type
        // matches none of the three values.
        String bodyStr = SecureStorage.signWithSalt( password);
        String apiAddress = "";
        if("0".equals(type)) {
            apiAddress = QuantizationUrl.OPEN_QUANTIZATION;
        }else if("1".equals(type)) {
            apiAddress = QuantizationUrl.OPEN_BOND_QUANTIZATION;
        }else if("2".equals(type)) {
            apiAddress = QuantizationUrl.OPEN_HATCH_QUANTIZATION;
        }

        requestObject(
                new ApiParam.Builder()
                        .name(apiAddress)
                        .addParam("userWalletCoinId", userWalletCoinId)
                        .addParam("amount", amount)
                        .addParam("password", bodyStr)
                        .addParam("type", type)
                        .build(),
                Object.class,  false, false, callback);
    }

    /**
     * Mirrors openQuantizationByType with the CLOSE endpoints and adds the SMS confirmation
     * fields.
     */
    public void closeQuantizationByType( String userWalletCoinId, String password, String mobile, String smsCode, String isSure,String type, final DataSource.Callback<TopResult<Object>> callback) {
        String bodyStr = SecureStorage.signWithSalt( password);
        String apiAddress = "";
        if("0".equals(type)) {
            apiAddress = QuantizationUrl.CLOSE_QUANTIZATION;
        }else if("1".equals(type)) {
            apiAddress = QuantizationUrl.CLOSE_BOND_QUANTIZATION;
        }else if("2".equals(type)) {
            apiAddress = QuantizationUrl.CLOSE_HATCH_QUANTIZATION;
        }
        String validateType = mobile.indexOf("@") > 0 ? "1" : "0";

        requestObject(
                new ApiParam.Builder()
                        .name(apiAddress)
                        .addParam("userWalletCoinId", userWalletCoinId)
                        .addParam("isSure", isSure)
                        .addParam("password", bodyStr)
                        .addParam("mobile", mobile)
                        .addParam("validateType", validateType)
                        .addParam("smscode", smsCode)
                        .addParam("type", type)
                        .build(),
                Object.class,  false, false, callback);
    }

    /**
     * The three-argument form keeps useCache true, so repeated calls get a cache tag.
     */
    public void getProfitCount( String userWalletId, DataSource.Callback<TopResult<Income>> callback) {
        requestObject(
                new ApiParam.Builder()
                        .name("/Api/Wallet/getProfitCount")
                        .addParam("userWalletId",userWalletId)
                        .build(),
                Income.class, false, callback);
    }
    public void getBondProfitCount( String userWalletId,String coinShortName, DataSource.Callback<TopResult<Income>> callback) {
        requestObject(
                new ApiParam.Builder()
                        .name("/Api/Wallet/getBondProfitCount")
                        .addParam("userWalletId",userWalletId)
                        .addParam("coinShortName",coinShortName)
                        .build(),
                Income.class,false,  callback);
    }

    /**
     * Each list element is decoded as a plain String.
     */
    public void getProfitListCoinType( String type, DataSource.Callback<TopResult<List<String>>> callback) {
        requestList(
                new ApiParam.Builder()
                        .name("/Api/Wallet/getProfitListCoinType")
                        .addParam("type",type)
                        .build(),
                String.class, false, callback);
    }

    /**
     * currentPage is sent as text; for example, 3 becomes "3".
     */
    public void getBondProfitList( String userWalletId, String type, String time, String coinShortName, int currentPage, DataSource.Callback<TopResult<List<QuantizationIncome>>> callback) {
        ApiParam build = new ApiParam.Builder()
                .name("/Api/Wallet/new/getBondProfitListnew")
                .addParam("userWalletId",userWalletId)
                .addParam("type",type)
                .addParam("time",time)
                .addParam("coinShortName",coinShortName)
                .addParam("currentPage",currentPage + "")
                .build();
        // Only the first page is requested with a cache tag: currentPage 1 gives true, page 2 or
        // later gives false, so later pages always reach the server.
        boolean freshRequest = currentPage == 1;
        requestList(build,   QuantizationIncome.class, false, freshRequest,  callback);
    }
    public void getBondCountProfit( String userWalletId,  String coinShortName,String type, String time, DataSource.Callback<TopResult<Double>> callback) {
        ApiParam build = new ApiParam.Builder()
                .name("/Api/Wallet/bondCountProfit")
                .addParam("userWalletId",userWalletId)
                .addParam("coinShortName",coinShortName)
                .addParam("type",type)
                .addParam("time",time)
                .build();
        // The total is decoded as a Double, and the call keeps the default cache tag.
        requestObject(build, Double.class,false,   callback);

    }

}
