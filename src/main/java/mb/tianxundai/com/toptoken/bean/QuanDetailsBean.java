/*
 * Holds one DataBean of four doubles: a balance, a quantization amount, its maximum, and the
 * quantization proceeds, all read-only through getters.
 */
package mb.tianxundai.com.toptoken.bean;

public class QuanDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double balance;
        private double quantizationAmount;
        /**
         * The class does not enforce any relation between this maximum and quantizationAmount.
         */
        private double quantizationAmountMax;
        private double quantizationProceeds;

        public double getBalance() {
            return balance;
        }

        public double getQuantizationAmount() {
            return quantizationAmount;
        }

        public double getQuantizationAmountMax() {
            return quantizationAmountMax;
        }

        public double getQuantizationProceeds() {
            return quantizationProceeds;
        }
    }
}
