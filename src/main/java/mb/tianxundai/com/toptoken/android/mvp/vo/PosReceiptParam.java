/*
 * Query values for a paged lookup: page number and size, coin name, date text and device number
 * are each set by their own setter, and only the current page is read back.
 */
package mb.tianxundai.com.toptoken.android.mvp.vo;

public class PosReceiptParam {

    /**
     * currentPage and pageSize stay 0 until set.
     */
    private int currentPage;
    private String coinName;
    private String currentDate;
    private String deviceNo;
    private int pageSize;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
