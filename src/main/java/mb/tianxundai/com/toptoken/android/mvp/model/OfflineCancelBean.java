/*
 * Carries an order id, password, user id and wallet id set at construction; only the password can
 * be read or replaced afterward.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.io.Serializable;

public class OfflineCancelBean implements Serializable {

    private String id;
    private String userId;
    private String userWalletId;
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Arguments come as id, password, userId, userWalletId, not in field order, so swapping two
     * String arguments compiles but mixes up the values.
     */
    public OfflineCancelBean(String id, String password, String userId, String userWalletId) {
        this.id = id;
        this.password = password;
        this.userId = userId;
        this.userWalletId = userWalletId;
    }
}
