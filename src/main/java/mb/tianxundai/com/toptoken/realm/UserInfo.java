/*
 * Holds one user's wallet and account data as plain mutable state with no validation: a local
 * login flag, wallet type and id, names, mnemonic and password, a server token, secret and expiry,
 * and a nested TopUser with server-side profile and earnings fields. Every method is a direct
 * getter or setter, so whatever a caller stores comes back unchanged and nothing ties fields
 * together; for example, setting islogin does not check that token is set. The class passes itself
 * as BaseModel's type parameter.
 */
package mb.tianxundai.com.toptoken.realm;

import java.io.Serializable;

import mb.tianxundai.com.toptoken.common.mvp.model.BaseModel;

/**
 * 用户的基本信息实体类
 */
public class UserInfo extends BaseModel<UserInfo> {
    /**
     * Fixed serialization version; if Java serialization is used, changing this number makes
     * copies written earlier fail to read back.
     */
    private static final long serialVersionUID = -9080202780781161555L;
    /**
     * No range is enforced here; it stays 0 until setWalletType is called, and this class gives
     * its values no meaning.
     */
    private int walletType;
    private String userName = "";//用户名称
    /**
     * Unlike userName and the other initialized strings, walletname, token and secret start as
     * null, so callers that read them before a setter runs must handle null rather than an empty
     * string.
     */
    private String walletname;
    private String ioon = "";
    private String zhujici = "";//字段 助记词
    private String password = "";//字段。 密码
    private String userWalletId = "";// 钱包ID
    private String userId = "";//字段 userid
    private String memo = "";//备注
    private String token;
    private String secret;
    private boolean islogin;

    public String getWalletname() {
        return walletname;
    }

    public void setWalletname(String walletname) {
        this.walletname = walletname;
    }

    /**
     * Declared between accessor pairs but initialized like any other field: it starts at 0 and is
     * stored exactly as given, with no unit or clock check in this class.
     */
    private long expireTime;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Field initializers run in declaration order when an instance is built, so mobile starts as
     * an empty string even though its accessors appear above it.
     */
    private String mobile = "";

    /**
     * Null until setTopUser runs; UserInfo never creates one itself, so getTopUser can return
     * null.
     */
    private TopUser topUser;//实体类

    public TopUser getTopUser() {
        return topUser;
    }

    public void setTopUser(TopUser topUser) {
        this.topUser = topUser;
    }

    /**
     * The is-prefixed getter for the field islogin yields the name isIslogin; anything that maps
     * bean properties from accessor names sees a property called islogin, so renaming either side
     * changes that mapping.
     */
    public boolean isIslogin() {
        return islogin;
    }

    public void setIslogin(boolean islogin) {
        this.islogin = islogin;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIoon() {
        return ioon;
    }

    public void setIoon(String ioon) {
        this.ioon = ioon;
    }

    public String getZhujici() {
        return zhujici;
    }

    public void setZhujici(String zhujici) {
        this.zhujici = zhujici;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserWalletId() {
        return userWalletId;
    }

    public void setUserWalletId(String userWalletId) {
        this.userWalletId = userWalletId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getWalletType() {
        return walletType;
    }

    public void setWalletType(int walletType) {
        this.walletType = walletType;
    }

    //TopUser的基本信息
    public static class TopUser implements Serializable {

        /**
         * TopUser is a static nested class, so it holds no reference to an enclosing UserInfo and
         * can be built and serialized on its own; it declares no serialVersionUID, so the JVM
         * derives one from the class shape, and adding or removing fields changes it.
         */
        private String levelType;
        private String worldCodeState;
        private String quantizationPrice;

        public String getLevelType() {
            return levelType;
        }

        public void setLevelType(String levelType) {
            this.levelType = levelType;
        }

        public String getWorldCodeState() {
            return worldCodeState;
        }

        public void setWorldCodeState(String worldCodeState) {
            this.worldCodeState = worldCodeState;
        }

        public String getQuantizationPrice() {
            return quantizationPrice;
        }

        public void setQuantizationPrice(String quantizationPrice) {
            this.quantizationPrice = quantizationPrice;
        }

        public String getLayer() {
            return layer;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public String getRecommendCode() {
            return recommendCode;
        }

        public void setRecommendCode(String recommendCode) {
            this.recommendCode = recommendCode;
        }

        public String getCodeType() {
            return codeType;
        }

        public void setCodeType(String codeType) {
            this.codeType = codeType;
        }

        public String getFansType() {
            return fansType;
        }

        public void setFansType(String fansType) {
            this.fansType = fansType;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        /**
         * These fields are declared after some accessors but behave as ordinary fields: every
         * String starts as null and quantizationed starts as false.
         */
        private String layer;
        private String recommendCode;
        private String codeType;
        private String fansType;
        private String auditStatus;
        /**
         * userId, mobile, password and userName repeat names of UserInfo fields but are separate
         * copies; setting one on TopUser leaves the outer UserInfo value unchanged, and the
         * reverse also holds.
         */
        private String userId;
        private String mobile;
        private String email;
        private String password;
        private String userName;
        private String recommendMobile;
        private String bondshouyi;
        private String liaghuashouyi;
        private String shanduishouyi;
        private String infinitePrize;
        private boolean quantizationed;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRecommendMobile() {
            return recommendMobile;
        }

        public void setRecommendMobile(String recommendMobile) {
            this.recommendMobile = recommendMobile;
        }

        public String getBondshouyi() {
            return bondshouyi;
        }

        public void setBondshouyi(String bondshouyi) {
            this.bondshouyi = bondshouyi;
        }

        public String getLiaghuashouyi() {
            return liaghuashouyi;
        }

        public void setLiaghuashouyi(String liaghuashouyi) {
            this.liaghuashouyi = liaghuashouyi;
        }

        public String getShanduishouyi() {
            return shanduishouyi;
        }

        public void setShanduishouyi(String shanduishouyi) {
            this.shanduishouyi = shanduishouyi;
        }

        public String getInfinitePrize() {
            return infinitePrize;
        }

        public void setInfinitePrize(String infinitePrize) {
            this.infinitePrize = infinitePrize;
        }

        public boolean isQuantizationed() {
            return quantizationed;
        }

        public void setQuantizationed(boolean quantizationed) {
            this.quantizationed = quantizationed;
        }
    }
}
