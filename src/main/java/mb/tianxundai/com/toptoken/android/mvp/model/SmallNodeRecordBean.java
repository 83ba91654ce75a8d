/*
 * Read-only transfer entry; unlike the other node records, its amount is text, so it needs parsing
 * before any arithmetic.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

public class SmallNodeRecordBean {

    private String amount;
    private String dateTime;
    private String transferType;

    public String getAmount() {
        return amount;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getTransferType() {
        return transferType;
    }
}
