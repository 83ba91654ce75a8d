/*
 * Write-only, Serializable identity record of card number, card type, real name and user id. No
 * getters exist, and cardType stays 0 if setCardType is never called.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.io.Serializable;

public class AuthData implements Serializable {

    private String cardNo;
    private int cardType;
    private String realName;
    private String userId;

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
