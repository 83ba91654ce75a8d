/*
 * Read-only response with a status code, a message and a list of DataBean entries, each an int id
 * with msum and profit as strings. getData returns null when no list was filled.
 */
package mb.tianxundai.com.toptoken.secondphase.bean;

import java.util.List;

public class DueTimeBean {

    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {

        private int id;
        private String msum;
        private String profit;

        public int getId() {
            return id;
        }

        public String getMsum() {
            return msum;
        }

        public String getProfit() {
            return profit;
        }
    }
}
