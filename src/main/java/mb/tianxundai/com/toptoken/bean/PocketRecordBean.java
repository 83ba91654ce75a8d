/*
 * Reply shape with an int code and a DataBean that holds a total amount, a total count and a list
 * of records. Each record describes one packet: coin name, creation time, ids, a finished flag as
 * an int, the packet amount, a rob balance, the packet type and a user name. Amounts and totals
 * are strings, so callers parse them before doing arithmetic. Every field is read-only through
 * getters.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class PocketRecordBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both totals are strings, not numbers; they are kept as received.
         */
        private String amountTotal;
        private List<ListBean> list;
        private String total;

        public String getAmountTotal() {
            return amountTotal;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getTotal() {
            return total;
        }

        public static class ListBean {

            private String coinShortName;
            private String createTime;
            private String id;
            /**
             * An int rather than a boolean, so it reads 0 when unset; other values are not defined
             * here.
             */
            private int isFinished;
            /**
             * Held as a string, like robBalance.
             */
            private String packetAmount;
            private String packetId;
            private int packetType;
            private String robBalance;
            private String userName;

            public String getCoinShortName() {
                return coinShortName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public int getIsFinished() {
                return isFinished;
            }

            public String getPacketAmount() {
                return packetAmount;
            }

            public String getPacketId() {
                return packetId;
            }

            public int getPacketType() {
                return packetType;
            }

            public String getRobBalance() {
                return robBalance;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
