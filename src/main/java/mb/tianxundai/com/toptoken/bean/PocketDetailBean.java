/*
 * Holds eight plain fields, among them a coin short name, a date string and paging numbers, each
 * with a getter and a setter and no checks. Because the class is Serializable, every field is
 * written and read back by standard Java serialization; currentPage and pageSize stay 0 until set.
 */
package mb.tianxundai.com.toptoken.bean;

import java.io.Serializable;

public class PocketDetailBean implements Serializable {

    /**
     * Keeping this value fixed lets earlier serialized instances be read back; changing it makes
     * ObjectInputStream reject them with InvalidClassException.
     */
    private static final long serialVersionUID = -7032355008416069541L;

    private int businessType;
    private String coinShortName;
    private String dateTime;
    private int currentPage;
    private int pageSize;
    private int type;
    /**
     * userWalletId and transFerType are Strings, while ReceivablesBean and RedPocketBean keep
     * wallet ids as longs.
     */
    private String userWalletId;
    private String transFerType;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getCoinShortName() {
        return coinShortName;
    }

    public void setCoinShortName(String coinShortName) {
        this.coinShortName = coinShortName;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserWalletId() {
        return userWalletId;
    }

    public void setUserWalletId(String userWalletId) {
        this.userWalletId = userWalletId;
    }

    public String getTransFerType() {
        return transFerType;
    }

    public void setTransFerType(String transFerType) {
        this.transFerType = transFerType;
    }
}
