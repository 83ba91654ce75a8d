/*
 * Read-only page of order rows for Java serialization: list holds ListBean entries, each with
 * amounts, dates, counterparty ids and a nested list of BankList payment details. Every nested
 * class also implements Serializable, which serializing an instance needs because the lists hold
 * those types. No setter or constructor writes any field here, so the fields are filled from
 * outside, and the getters hand back the stored lists, not copies.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.io.Serializable;
import java.util.List;

public class MyOrderData implements Serializable {

    /**
     * Null when never filled, since nothing here sets a default.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order row. Most amounts and dates are kept as text, so comparing or adding them needs
     * parsing first; only exType and status are ints, and those read 0 when absent.
     */
    public static class ListBean implements Serializable {

        private String batchNo;
        private String coinUrl;
        private String completeRate;
        private String createDate;
        private String currentDate;
        /**
         * An int code with no meaning given here; 0 is also its value when absent, so a real 0 and
         * a missing value look the same.
         */
        private int exType;
        private String expireTime;
        private String fromOrderType;
        private String fromUserId;
        private String id;
        private String legalPrice;
        private String legalType;
        /**
         * volume, lockVolume and successVolume are separate strings; this class keeps no relation
         * between them.
         */
        private String lockVolume;
        /**
         * minMoney and maxMoney bound nothing here: no check ties them to each other or to
         * totalPrice.
         */
        private String maxMoney;
        private String minMoney;
        private String minPrice;
        private String remarks;
        private String sellerName;
        private int status;
        private String successVolume;
        private String supportCurrencyCode;
        private String supportPayType;
        private String symbol;
        private String toRealName;
        /**
         * Null when never filled; it is the only field in this row that holds nested objects.
         */
        private List<BankList> topUserBankList;
        private String totalCompleteTime;
        private String totalPrice;
        private String updateDate;
        private String userId;
        private String volume;

        public String getBatchNo() {
            return batchNo;
        }

        public String getCoinUrl() {
            return coinUrl;
        }

        public String getCompleteRate() {
            return completeRate;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCurrentDate() {
            return currentDate;
        }

        public int getExType() {
            return exType;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getFromOrderType() {
            return fromOrderType;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public String getId() {
            return id;
        }

        public String getLegalPrice() {
            return legalPrice;
        }

        public String getLegalType() {
            return legalType;
        }

        public String getLockVolume() {
            return lockVolume;
        }

        public String getMaxMoney() {
            return maxMoney;
        }

        public String getMinMoney() {
            return minMoney;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSellerName() {
            return sellerName;
        }

        public int getStatus() {
            return status;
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

        public String getToRealName() {
            return toRealName;
        }

        public List<BankList> getTopUserBankList() {
            return topUserBankList;
        }

        public String getTotalCompleteTime() {
            return totalCompleteTime;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getUserId() {
            return userId;
        }

        public String getVolume() {
            return volume;
        }

        /**
         * Payment detail for one account: bank name, first, last and real names, a pay number, a
         * QR-code id and a type, all text and all read-only.
         */
        public static class BankList implements Serializable {

            private String bankName;
            private String firstName;
            private String id;
            private String lastName;
            private String payNo;
            private String qrcodeId;
            private String realName;
            private String type;

            public String getBankName() {
                return bankName;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getId() {
                return id;
            }

            public String getLastName() {
                return lastName;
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

            public String getType() {
                return type;
            }
        }
    }
}
