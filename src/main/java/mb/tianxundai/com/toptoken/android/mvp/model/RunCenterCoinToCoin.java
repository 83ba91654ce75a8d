/*
 * Carries the inputs of a coin-to-coin conversion: the ids of the outgoing and incoming wallet
 * coins, both amounts and the fee as text, and possword. It has no base class and no validation,
 * so every value leaves exactly as the caller set it.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

public class RunCenterCoinToCoin {

    /**
     * These ids are ints, while the other models here hold wallet coin ids as longs, so values
     * above Integer.MAX_VALUE cannot be stored in this class.
     */
    private int outUserWalletCoinId;
    private int inUserWalletCoinId;
    /**
     * The amounts and the fee are strings, so whoever fills them fixes their number format, and
     * nothing here parses or rounds them.
     */
    private String outCount;
    private String inCount;
    private String fee;
    private String possword;

    public int getOutUserWalletCoinId() {
        return outUserWalletCoinId;
    }

    public void setOutUserWalletCoinId(int outUserWalletCoinId) {
        this.outUserWalletCoinId = outUserWalletCoinId;
    }

    public int getInUserWalletCoinId() {
        return inUserWalletCoinId;
    }

    public void setInUserWalletCoinId(int inUserWalletCoinId) {
        this.inUserWalletCoinId = inUserWalletCoinId;
    }

    public String getOutCount() {
        return outCount;
    }

    public void setOutCount(String outCount) {
        this.outCount = outCount;
    }

    public String getInCount() {
        return inCount;
    }

    public void setInCount(String inCount) {
        this.inCount = inCount;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getPossword() {
        return possword;
    }

    public void setPossword(String possword) {
        this.possword = possword;
    }
}
