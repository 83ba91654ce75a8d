/*
 * Builds signed request envelopes: the Builder gathers a name and a map of parameters, turns the
 * map into JSON with Gson, encrypts it with AESUtils and attaches an upper-case MD5 sign. build()
 * targets the main API: it also stamps the user token, client type, device id and a millisecond
 * timestamp, and uses the user secret for encryption. buildSubApi, buildChainApi and buildMallApi
 * share generateSubApiParam, which encrypts and signs with one key from SecureStorage's SecretKey
 * and leaves token, clientType and clientCode null.
 */
package mb.tianxundai.com.toptoken.android.network;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.common.utils.AESUtils;
import mb.tianxundai.com.toptoken.common.utils.DeviceUtils;
import mb.tianxundai.com.toptoken.common.utils.GsonUtils;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.utils.Md5Utils;

/**
 * apiparam对象
 */

public class ApiParam implements Serializable {

    private static final long serialVersionUID = 2186242738387698353L;

    String name;

    String params;

    String token;

    String clientType;

    String clientCode;

    String timestamp;

    String sign;

    /**
     * Private, so instances come only from Builder, which fills the package-private fields
     * directly.
     */
    private ApiParam() {

    }

    public static class Builder {
        private String name;

        /**
         * Calling addParam twice with the same name keeps only the last value.
         */
        private Map<String, Serializable> paramMap = new HashMap<>();

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder addParam(String paramName, Serializable paramValue) {
            paramMap.put(paramName, paramValue);
            return this;
        }

        public ApiParam build() {
            ApiParam param = new ApiParam();
            param.name = this.name;
            // Every field that goes into the sign must be set before the sign is computed below,
            // so these assignments come first.
            param.token = UserHelper.getToken();
            param.clientType = "Android";
            param.clientCode = DeviceUtils.getAndroidId();
            param.timestamp = "" + System.currentTimeMillis();
            String json = GsonUtils.getGson().toJson(paramMap);
            String secret = UserHelper.getSecret();
            // If encryption throws, the error is only logged and params stays null; the sign is
            // then computed with the text null in its place.
            try {
                param.params = AESUtils.encrypt(json, secret);
            } catch (Exception e) {
                Logger.error(e);
            }
            //MD5(secret+name+params+token+timestamp+apiKey)
            param.sign = Md5Utils.md5(secret + param.name + param.params + param.token + param.timestamp + SecureStorage.getSecretKey().getApiKey()).toUpperCase();
            return param;
        }

        /**
         * The three sub-API builders differ only in which SecretKey field they pass on.
         */
        public ApiParam buildSubApi() {
            return generateSubApiParam(SecureStorage.getSecretKey().getSubApiKey());
        }

        public ApiParam buildChainApi() {
            return generateSubApiParam(SecureStorage.getSecretKey().getChainApiKey());
        }

        public ApiParam buildMallApi() {
            return generateSubApiParam(SecureStorage.getSecretKey().getMallApiKey());
        }

        /**
         * The same key is used to encrypt and sits at both ends of the signed string,
         * MD5(key+name+params+timestamp+key), upper-cased. The timestamp is read on each call, so
         * building twice from one Builder gives two different signs.
         */
        private ApiParam generateSubApiParam(String secretKey) {
            ApiParam param = new ApiParam();
            param.name = name;
            param.timestamp = "" + System.currentTimeMillis();
            String json = GsonUtils.getGson().toJson(paramMap);
            try {
                param.params = AESUtils.encrypt(json, secretKey);
            } catch (Exception e) {
                Logger.error(e);
            }
            param.sign = Md5Utils.md5(secretKey + param.name + param.params + param.timestamp + secretKey).toUpperCase();
            return param;
        }
    }


    public String getName() {
        return name;
    }

    public String getParams() {
        return params;
    }

    public String getToken() {
        return token;
    }

    public String getClientType() {
        return clientType;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Prints params in encrypted form, exactly as it will be sent, next to the other fields.
     */
    @Override
    public String toString() {
        return "ApiParam{" +
                "name='" + name + '\'' +
                ", params='" + params + '\'' +
                ", token='" + token + '\'' +
                ", clientType='" + clientType + '\'' +
                ", clientCode='" + clientCode + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
