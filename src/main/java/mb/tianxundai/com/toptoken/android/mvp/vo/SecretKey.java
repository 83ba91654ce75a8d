/*
 * Holds a set of API keys and an MD5 salt as one Serializable object. Every field starts as an
 * empty string, so a fresh instance returns no null from its getters unless a setter was given
 * null. ApiParam reads apiKey when signing main requests, and subApiKey, chainApiKey and
 * mallApiKey as the secret for its three sub-API builders.
 */
package mb.tianxundai.com.toptoken.android.mvp.vo;

import java.io.Serializable;

/**
 * 缓存密钥
 */
public class SecretKey implements Serializable {
    /**
     * A fixed serialVersionUID keeps instances serialized earlier readable after the class is
     * recompiled; changing the value makes them fail to deserialize.
     */
    private static final long serialVersionUID = 6161530236918414626L;

    private String qrcodeKey = "";

    private String apiKey = "";

    private String subApiKey = "";

    private String chainApiKey = "";
    private String mallApiKey = "";


    private String md5Salt = "";

    public String getQrcodeKey() {
        return qrcodeKey;
    }

    public void setQrcodeKey(String qrcodeKey) {
        this.qrcodeKey = qrcodeKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getSubApiKey() {
        return subApiKey;
    }

    public void setSubApiKey(String subApiKey) {
        this.subApiKey = subApiKey;
    }

    public String getChainApiKey() {
        return chainApiKey;
    }

    public void setChainApiKey(String chainApiKey) {
        this.chainApiKey = chainApiKey;
    }

    public String getMallApiKey() {
        return mallApiKey;
    }

    public void setMallApiKey(String mallApiKey) {
        this.mallApiKey = mallApiKey;
    }

    public String getMd5Salt() {
        return md5Salt;
    }

    public void setMd5Salt(String md5Salt) {
        this.md5Salt = md5Salt;
    }
}
