/*
 * Read-only result pairing a node name with a flat list of transfer entries, each holding a
 * numeric amount, a coin short name, time text and a transfer type.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.util.List;

public class MediumNodeRecordBean {

    /**
     * Returned as stored, not copied, so edits by a caller change this bean.
     */
    private List<DataBean> data;
    private String nodeName;

    public List<DataBean> getData() {
        return data;
    }

    public String getNodeName() {
        return nodeName;
    }

    public static class DataBean {

        private double amount;
        private String coinShortName;
        private String dateTime;
        private String transferType;

        public double getAmount() {
            return amount;
        }

        public String getCoinShortName() {
            return coinShortName;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getTransferType() {
            return transferType;
        }
    }
}
