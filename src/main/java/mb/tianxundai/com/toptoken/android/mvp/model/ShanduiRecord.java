/*
 * Read-only page of records, each giving a time plus an amount and coin name on a from side and a
 * to side, with totalPage giving the page count.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.util.List;

public class ShanduiRecord {

    private List<ListBean> list;
    /**
     * An int that reads 0 when absent, so a pager cannot tell a missing count from an empty
     * result.
     */
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class ListBean {

        private String dateTime;
        private double fromAmount;
        private String fromCoinName;
        private double toAmount;
        private String toCoinName;

        public String getDateTime() {
            return dateTime;
        }

        public double getFromAmount() {
            return fromAmount;
        }

        public String getFromCoinName() {
            return fromCoinName;
        }

        public double getToAmount() {
            return toAmount;
        }

        public String getToCoinName() {
            return toCoinName;
        }
    }
}
