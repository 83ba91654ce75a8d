/*
 * Holds password, id, an int status and a wallet id, each set by its own setter; only the password
 * can be read back.
 */
package mb.tianxundai.com.toptoken.android.mvp.vo;

public class PosUnBindParam {

    private String password;
    private String id;
    /**
     * Stays 0 until setStatus runs, so an unset status and a status of 0 look the same.
     */
    private int status;
    private String userWalletId;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserWalletId(String userWalletId) {
        this.userWalletId = userWalletId;
    }
}
