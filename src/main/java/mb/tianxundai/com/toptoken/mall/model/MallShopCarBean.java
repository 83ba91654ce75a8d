/*
 * Serializable shopping-cart list in which each ListBean is one line: product name, ids, image,
 * prices as strings, specs, a count, a discount and a selection flag. Only count and choosed have
 * setters, so those two are the values client code changes.
 */
package mb.tianxundai.com.toptoken.mall.model;

import java.io.Serializable;
import java.util.List;

public class MallShopCarBean implements Serializable {

    /**
     * Null until filled; getList returns the stored list itself, so edits to its items change this
     * bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String cnyPrice;
        private String comName;
        private String computerId;
        private int count;
        private int id;
        private String image;
        private String price;
        private String specs;
        /**
         * Reuses OrderDetailsBean's Function type, which is Serializable; without that,
         * serialising a ListBean would fail.
         */
        private OrderDetailsBean.DetailsOrder.Function topDiscount;
        /**
         * Starts as false for each entry until setChoosed is called.
         */
        private boolean choosed;

        public String getCnyPrice() {
            return cnyPrice;
        }

        public String getComName() {
            return comName;
        }

        public String getComputerId() {
            return computerId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getSpecs() {
            return specs;
        }

        public OrderDetailsBean.DetailsOrder.Function getTopDiscount() {
            return topDiscount;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }
}
