/*
 * Serializable set of seller application fields: a password, an int card type, a coin type, the
 * person's names, an ID number, three ID image values, a freezing-gold amount and a user id.
 * Callers fill it through setters; only the password can be read back here.
 */
package mb.tianxundai.com.toptoken.bean;

import java.io.Serializable;

public class SellerAddBean implements Serializable {

    /**
     * The only field with a getter.
     */
    private String password;
    /**
     * An int, so it is 0 until setCardType is called.
     */
    private int cardType;
    private String coinType;
    private String firstName;
    /**
     * Kept as a string, like every field except cardType.
     */
    private String freezingGold;
    private String idBack;
    private String idHand;
    private String idNumber;
    private String idPositive;
    private String lastName;
    private String sellerName;
    private String userId;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFreezingGold(String freezingGold) {
        this.freezingGold = freezingGold;
    }

    public void setIdBack(String idBack) {
        this.idBack = idBack;
    }

    public void setIdHand(String idHand) {
        this.idHand = idHand;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdPositive(String idPositive) {
        this.idPositive = idPositive;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
