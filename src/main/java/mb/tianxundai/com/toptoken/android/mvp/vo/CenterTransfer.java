/*
 * Holds a coin name and a user wallet id as strings with plain accessors, and is Serializable so
 * it can be passed in serialized form.
 */
package mb.tianxundai.com.toptoken.android.mvp.vo;

import java.io.Serializable;

public class CenterTransfer implements Serializable {
   private String coinName;
   private String userWalletId;

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public String getUserWalletId() {
        return userWalletId;
    }

    public void setUserWalletId(String userWalletId) {
        this.userWalletId = userWalletId;

    }
}
