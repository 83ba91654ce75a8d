/*
 * Read-only pair of a currency name and its image, both strings.
 */
package mb.tianxundai.com.toptoken.secondphase.bean;

public class CoinUserListBean {

    private String currencyName;
    private String img;

    public String getCurrencyName() {
        return currencyName;
    }

    public String getImg() {
        return img;
    }
}
