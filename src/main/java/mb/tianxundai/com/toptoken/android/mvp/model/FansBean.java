/*
 * Plain data holder with no logic: every field is read and written through a getter and setter
 * pair, and the nested UserListBean repeats that pattern for one entry of the list. Numeric and
 * boolean fields start at 0, 0.0 or false, and the list stays null until its setter runs.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.util.List;

/**
 * Summary counts plus a user list of the nested UserListBean.
 */
public class FansBean {

    /**
     * A double, so it carries the same binary floating-point rounding as quantizationPrice.
     */
    private double sumQuantization;
    private int countFans;
    private int countHref;
    /**
     * The getter returns this same list reference and the setter stores the caller's list, so
     * changes made through either side show up in the bean.
     */
    private List<UserListBean> userList;

    public double getSumQuantization() {
        return sumQuantization;
    }

    public void setSumQuantization(double sumQuantization) {
        this.sumQuantization = sumQuantization;
    }

    public int getCountFans() {
        return countFans;
    }

    public void setCountFans(int countFans) {
        this.countFans = countFans;
    }

    public int getCountHref() {
        return countHref;
    }

    public void setCountHref(int countHref) {
        this.countHref = countHref;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    /**
     * Static nested class, so entries can be created without a FansBean instance.
     */
    public static class UserListBean {

        private String codeType;
        private String fansType;
        private int userId;
        private String mobile;
        private String password;
        private String userName;
        private String recommendMobile;
        /**
         * Stored as a double, so sums carry binary floating-point rounding; for example 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double quantizationPrice;
        private int layer;
        /**
         * Read through isQuantizationed, following the boolean getter pattern; it is false until
         * set.
         */
        private boolean quantizationed;

        public double getQuantizationPrice() {
            return quantizationPrice;
        }

        public void setQuantizationPrice(double quantizationPrice) {
            this.quantizationPrice = quantizationPrice;
        }

        public int getLayer() {
            return layer;
        }

        public void setLayer(int layer) {
            this.layer = layer;
        }

        public boolean isQuantizationed() {
            return quantizationed;
        }

        public void setQuantizationed(boolean quantizationed) {
            this.quantizationed = quantizationed;
        }

        public String getCodeType() {
            return codeType;
        }

        public void setCodeType(String codeType) {
            this.codeType = codeType;
        }

        public String getFansType() {
            return fansType;
        }

        public void setFansType(String fansType) {
            this.fansType = fansType;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRecommendMobile() {
            return recommendMobile;
        }

        public void setRecommendMobile(String recommendMobile) {
            this.recommendMobile = recommendMobile;
        }
    }
}
