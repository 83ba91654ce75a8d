/*
 * Read-only detail of one transfer: a numeric amount, coin name and coin URL, a comment, time
 * text, from and to addresses and a transfer type.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

public class ZeroRansactionDetail {

    /**
     * A double, so a missing amount reads 0.0.
     */
    private double amount;
    private String coinName;
    private String coinUrl;
    private String comment;
    private String dateTime;
    private String fromAddress;
    private String toAddress;
    private String transferType;

    public double getAmount() {
        return amount;
    }

    public String getCoinName() {
        return coinName;
    }

    public String getCoinUrl() {
        return coinUrl;
    }

    public String getComment() {
        return comment;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getTransferType() {
        return transferType;
    }
}
