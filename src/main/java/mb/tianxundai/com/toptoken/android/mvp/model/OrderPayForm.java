/*
 * Form holding password, coin type, pre id, SMS code and type, each set by its own setter; only
 * the password can be read back.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

public class OrderPayForm {

    /**
     * There is no constructor, so any field left unset stays null.
     */
    private String password;
    private String coinType;
    private String preId;
    private String smsCode;
    private String type;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public void setPreId(String preId) {
        this.preId = preId;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
