/*
 * Read-only holder of one asset's name, image URL, money and frozen money, each kept as a string
 * for callers to parse.
 */
package mb.tianxundai.com.toptoken.secondphase.bean;

public class AssetDetailsBean {

    private String frozen_money;
    private String imgUrl;
    private String money;
    private String name;

    public String getFrozen_money() {
        return frozen_money;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }
}
