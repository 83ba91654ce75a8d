/*
 * Read-only view of an order to pay, orderInfo, and the coins that can pay it, coinList. Each
 * PayCoin carries a CNY price and a selected flag. That flag is the only field here a caller can
 * change, so a picker can mark the chosen coin on the objects themselves.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.util.List;

public class PayOrder {

    private List<PayCoin> coinList;
    private OrderInfo orderInfo;

    public List<PayCoin> getCoinList() {
        return coinList;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    /**
     * Amounts are doubles, so a missing value reads 0.0 and cannot be told from a real zero; the
     * ids and times are text.
     */
    public static class OrderInfo {

        private double amountDouble;
        private String appName;
        private String coinType;
        private String orderId;
        private double payAmountDouble;
        private String preId;
        private String toUserName;
        private String updateTime;

        public double getAmountDouble() {
            return amountDouble;
        }

        public String getAppName() {
            return appName;
        }

        public String getCoinType() {
            return coinType;
        }

        public String getOrderId() {
            return orderId;
        }

        public double getPayAmountDouble() {
            return payAmountDouble;
        }

        public String getPreId() {
            return preId;
        }

        public String getToUserName() {
            return toUserName;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }

    /**
     * Nothing in this class limits how many coins in coinList are marked selected; keeping to a
     * single choice is up to the caller.
     */
    public static class PayCoin {

        /**
         * A double price that reads 0.0 when absent.
         */
        private double cnyPriceDouble;
        private String coinName;
        private boolean selected;

        public double getCnyPriceDouble() {
            return cnyPriceDouble;
        }

        public String getCoinName() {
            return coinName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
