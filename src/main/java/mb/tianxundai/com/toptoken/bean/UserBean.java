/*
 * Mutable user record with a name, a wallet id, a wallet name and a boolean state, each with a
 * getter and a setter.
 */
package mb.tianxundai.com.toptoken.bean;

public class UserBean {

    private String name;
    private String userWalletId;
    private String walletname;
    /**
     * Defaults to false until setState is called.
     */
    private boolean state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserWalletId() {
        return userWalletId;
    }

    public void setUserWalletId(String userWalletId) {
        this.userWalletId = userWalletId;
    }

    public String getWalletname() {
        return walletname;
    }

    public void setWalletname(String walletname) {
        this.walletname = walletname;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
