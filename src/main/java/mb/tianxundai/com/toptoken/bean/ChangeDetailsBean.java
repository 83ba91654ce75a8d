/*
 * Holds three String fields and two int paging fields, currentPage and pageSize, each reached
 * through a getter and setter with no checks. It implements Serializable, so an instance can be
 * written to an object stream or passed where Serializable is required.
 */
package mb.tianxundai.com.toptoken.bean;

import java.io.Serializable;

public class ChangeDetailsBean implements Serializable {

    /**
     * Fixed version id for serialization; changing it makes instances written under the old value
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -5356783626977137147L;
    private String transFerType;
    private String coinShortName;
    /**
     * The int fields start at 0 until set, so an unset page number reads as 0 rather than null.
     */
    private int currentPage;
    private int pageSize;
    private String userWalletId;

    public String getTransFerType() {
        return transFerType;
    }

    public void setTransFerType(String transFerType) {
        this.transFerType = transFerType;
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

    public String getUserWalletId() {
        return userWalletId;
    }

    public void setUserWalletId(String userWalletId) {
        this.userWalletId = userWalletId;
    }

    @Override
    public String toString() {
        // Prints every field for logging; a null String prints inside its quotes, e.g.
        // coinShortName='null'.
        return "ChangeDetailsBean{" +
                "transFerType='" + transFerType + '\'' +
                ", coinShortName='" + coinShortName + '\'' +
                ", currentPage=" + currentPage +
                ", pageSize=" + pageSize +
                ", userWalletId='" + userWalletId + '\'' +
                '}';
    }
}
