/*
 * Read-only profile of a seller: audit status, names, trade counts kept as text, a list of that
 * seller's offline orders, and five booleans for alipay, card, email, mobile and weChat. No setter
 * or constructor writes any field here, so the fields are filled from outside, and every boolean
 * reads false when absent.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.util.List;

public class SellerBean {

    /**
     * An int code with no meaning given here; 0 is also its value when absent.
     */
    private int auditStatus;
    /**
     * Counts are strings, so comparing or summing them needs parsing first.
     */
    private String exchangeCount;
    private String realName;
    private String sellerName;
    private String thirtyCount;
    private String thirtyExchangeCount;
    /**
     * Returns the stored list itself, not a copy, and null when never filled.
     */
    private List<OrderList> topOfflineOrderList;
    private boolean alipay;
    private boolean card;
    private boolean email;
    private boolean mobile;
    private boolean weChat;

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getExchangeCount() {
        return exchangeCount;
    }

    public String getRealName() {
        return realName;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getThirtyCount() {
        return thirtyCount;
    }

    public String getThirtyExchangeCount() {
        return thirtyExchangeCount;
    }

    public List<OrderList> getTopOfflineOrderList() {
        return topOfflineOrderList;
    }

    public boolean isAlipay() {
        return alipay;
    }

    public boolean isCard() {
        return card;
    }

    public boolean isEmail() {
        return email;
    }

    public boolean isMobile() {
        return mobile;
    }

    public boolean isWeChat() {
        return weChat;
    }

    /**
     * One offered order: price, volumes and money limits as text, plus the currency code, pay type
     * and symbol; nothing here checks that minMoney is below maxMoney.
     */
    public static class OrderList {

        private String lockVolume;
        private String maxMoney;
        private String minMoney;
        private String successVolume;
        private String supportCurrencyCode;
        private String supportPayType;
        private String symbol;
        private String totalPrice;
        private String volume;

        public String getLockVolume() {
            return lockVolume;
        }

        public String getMaxMoney() {
            return maxMoney;
        }

        public String getMinMoney() {
            return minMoney;
        }

        public String getSuccessVolume() {
            return successVolume;
        }

        public String getSupportCurrencyCode() {
            return supportCurrencyCode;
        }

        public String getSupportPayType() {
            return supportPayType;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getVolume() {
            return volume;
        }
    }
}
