/*
 * Reply shape with an int code, a message and a DataBean holding a list of records. Each record
 * carries a double amount, an int business type, a coin short name and a creation time string.
 * Every field is read-only through getters.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class PocketDetailWitBean {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * A double, so decimal amounts are binary approximations; e.g. 0.1 is not held
             * exactly.
             */
            private double amount;
            /**
             * An int code; its meanings are not defined in this class.
             */
            private int businessType;
            private String coinShortName;
            private String createTime;

            public double getAmount() {
                return amount;
            }

            public int getBusinessType() {
                return businessType;
            }

            public String getCoinShortName() {
                return coinShortName;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
