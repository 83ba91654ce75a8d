/*
 * Serializable holder whose nested DataBean describes one payment entry: bank name, pay number, QR
 * code id, real name and an int type. The outer class has no fields of its own.
 */
package mb.tianxundai.com.toptoken.bean;

import java.io.Serializable;

public class BankBean implements Serializable {

    public static class DataBean implements Serializable {

        private String bankName;
        private String payNo;
        private String qrcodeId;
        private String realName;
        /**
         * An int, so it reads 0 when never filled.
         */
        private int type;

        public String getBankName() {
            return bankName;
        }

        public String getPayNo() {
            return payNo;
        }

        public String getQrcodeId() {
            return qrcodeId;
        }

        public String getRealName() {
            return realName;
        }

        public int getType() {
            return type;
        }
    }
}
