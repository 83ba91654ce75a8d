/*
 * Read-only result of a list query: one list of ListBean entries, each with an amount, coin short
 * name, creation time, remark and int type.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.util.List;

public class ChangeDetails {

    /**
     * Null, not empty, when no list was filled in.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Static, so entries exist without an enclosing ChangeDetails; amount is a double.
     */
    public static class ListBean {

        private double amount;
        private String coinShortName;
        private String createTime;
        private String remark;
        private int type;

        public double getAmount() {
            return amount;
        }

        public String getCoinShortName() {
            return coinShortName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRemark() {
            return remark;
        }

        public int getType() {
            return type;
        }
    }
}
