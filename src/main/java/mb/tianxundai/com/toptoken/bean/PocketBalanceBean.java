/*
 * Holds four Strings, among them a password, a balance and a fee, each with a getter and a setter;
 * nothing is parsed or checked, so an amount such as "1.50" is kept exactly as given.
 */
package mb.tianxundai.com.toptoken.bean;

public class PocketBalanceBean {

    private String password;
    /**
     * A String here, while PacketCoinBean keeps its balance as a double.
     */
    private String pocketBalance;
    private String topFee;
    private String userWalletCoinId;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPocketBalance() {
        return pocketBalance;
    }

    public void setPocketBalance(String pocketBalance) {
        this.pocketBalance = pocketBalance;
    }

    public String getTopFee() {
        return topFee;
    }

    public void setTopFee(String topFee) {
        this.topFee = topFee;
    }

    public String getUserWalletCoinId() {
        return userWalletCoinId;
    }

    public void setUserWalletCoinId(String userWalletCoinId) {
        this.userWalletCoinId = userWalletCoinId;
    }

}
