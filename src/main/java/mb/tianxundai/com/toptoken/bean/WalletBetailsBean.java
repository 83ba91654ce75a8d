package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class WalletBetailsBean {

    private List<DataBean> data;
    private UserWalletCoin userWalletCoin;

    public List<DataBean> getData() {
        return data;
    }

    public UserWalletCoin getUserWalletCoin() {
        return userWalletCoin;
    }

    public static class DataBean {

        private String address;
        private String money;
        private String time;

        public String getAddress() {
            return address;
        }

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }
    }

    public static class UserWalletCoin {

        private String currentCny;
        private String currentUsd;
        private String price;

        public String getCurrentCny() {
            return currentCny;
        }

        public String getCurrentUsd() {
            return currentUsd;
        }

        public String getPrice() {
            return price;
        }
    }
}
