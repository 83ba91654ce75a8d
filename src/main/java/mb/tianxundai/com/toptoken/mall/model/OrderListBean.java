/*
 * Serializable, read-only record of one order in a list: name, image, specs, date, status, several
 * prices, and address and payment ids. Its discount uses OrderDetailsBean.DetailsOrder.Function,
 * which is Serializable, so the whole bean can be serialised.
 */
package mb.tianxundai.com.toptoken.mall.model;

import java.io.Serializable;

public class OrderListBean implements Serializable {

    private String addressId;
    private String cnyPrice;
    private String date;
    private String image;
    private String name;
    private String onePrice;
    private String payId;
    private String price;
    private String specs;
    /**
     * status is text, so any comparison against it must use string values.
     */
    private String status;
    private OrderDetailsBean.DetailsOrder.Function topDiscount;

    public String getAddressId() {
        return addressId;
    }

    public String getCnyPrice() {
        return cnyPrice;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getOnePrice() {
        return onePrice;
    }

    public String getPayId() {
        return payId;
    }

    public String getPrice() {
        return price;
    }

    public String getSpecs() {
        return specs;
    }

    public String getStatus() {
        return status;
    }

    public OrderDetailsBean.DetailsOrder.Function getTopDiscount() {
        return topDiscount;
    }
}
