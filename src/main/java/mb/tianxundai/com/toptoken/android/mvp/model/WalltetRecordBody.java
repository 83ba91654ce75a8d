/*
 * Serializable query body for one page of wallet records: the current page can be read and
 * written, while page size and wallet coin id are only written.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.io.Serializable;

public class WalltetRecordBody implements Serializable {

    /**
     * Both ints stay 0 until their setters run.
     */
    private int currPage;
    private int pageSize;
    private String walletCoinId;

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setWalletCoinId(String walletCoinId) {
        this.walletCoinId = walletCoinId;
    }
}
