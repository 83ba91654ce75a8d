/*
 * Holds one coin record in plain mutable fields, each with a getter and a setter and no logic
 * between them. Ids and limits are ints, the wallet coin id is a long, the prices and creation
 * time are Strings, and the balance is a double, so any parsing, conversion or rounding is left to
 * the caller. Fields that are never set stay at Java defaults: null for the Strings and 0 for the
 * numbers.
 */
package mb.tianxundai.com.toptoken.bean;

public class PacketCoinBean {

    private int id;
    private int coinId;
    private String coinSortName;
    private int precision;
    private int status;
    /**
     * min and max are ints, so a fractional limit such as 0.5 can't be held, and nothing here
     * checks that min is not above max.
     */
    private int min;
    private int max;
    private String createTime;
    private String priceUsd;
    private String priceCny;
    /**
     * A double, so a value such as 0.1 + 0.2 is held as 0.30000000000000004; round or format it
     * before showing it.
     */
    private double pocketBalance;
    private long userWalletCoinId;
    private String price;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setCoinId(int coinId) {
        this.coinId = coinId;
    }

    public int getCoinId() {
        return coinId;
    }

    public void setCoinSortName(String coinSortName) {
        this.coinSortName = coinSortName;
    }

    public String getCoinSortName() {
        return coinSortName;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public int getPrecision() {
        return precision;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMin() {
        return min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMax() {
        return max;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setPriceUsd(String priceUsd) {
        this.priceUsd = priceUsd;
    }

    public String getPriceUsd() {
        return priceUsd;
    }

    public String getPriceCny() {
        return priceCny;
    }

    public void setPriceCny(String priceCny) {
        this.priceCny = priceCny;
    }

    public double getPocketBalance() {
        return pocketBalance;
    }

    public void setPocketBalance(double pocketBalance) {
        this.pocketBalance = pocketBalance;
    }

    public void setUserWalletCoinId(long userWalletCoinId) {
        this.userWalletCoinId = userWalletCoinId;
    }

    public long getUserWalletCoinId() {
        return userWalletCoinId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
