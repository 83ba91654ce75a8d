/*
 * Read-only result that pairs a mechanism name and an ungranted amount, kept as text, with one
 * page of grant entries in data. Each ListBean gives a time, a numeric grant amount and an int
 * type. DataBean.lastPage tells a pager whether another page follows.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.util.List;

public class MechanismRecord {

    private DataBean data;
    private String mechanismName;
    private String unGrantAmount;

    public DataBean getData() {
        return data;
    }

    public String getMechanismName() {
        return mechanismName;
    }

    public String getUnGrantAmount() {
        return unGrantAmount;
    }

    /**
     * One page: list is null when never filled, and lastPage stays false unless set.
     */
    public static class DataBean {

        private List<ListBean> list;
        private boolean lastPage;

        public List<ListBean> getList() {
            return list;
        }

        public boolean isLastPage() {
            return lastPage;
        }
    }

    public static class ListBean {

        private String dateTime;
        private double grantAmount;
        private int type;

        public String getDateTime() {
            return dateTime;
        }

        public double getGrantAmount() {
            return grantAmount;
        }

        public int getType() {
            return type;
        }
    }
}
