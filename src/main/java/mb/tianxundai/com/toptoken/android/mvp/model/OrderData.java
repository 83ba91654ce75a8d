/*
 * Mixes read-only max, min and price text with write-only query values: page number, page size,
 * order id, status and user id. The ints currentPage and pageSize stay 0 until their setters run.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.io.Serializable;

public class OrderData implements Serializable {

    private String max;
    private String min;
    private String price;
    private int currentPage;
    private String offlineOrderId;
    private int pageSize;
    private String status;
    private String userId;

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public String getPrice() {
        return price;
    }

    /**
     * No getter in this class reads currentPage, pageSize, offlineOrderId, status or userId back.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setOfflineOrderId(String offlineOrderId) {
        this.offlineOrderId = offlineOrderId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
