/*
 * Holds no data itself. Its nested DetailsOrder describes one ordered item (ids, name, image,
 * count, prices and specs as strings), and DetailsOrder.Function is the discount type that
 * MallShopCarBean.ListBean and OrderListBean also use. Only Function implements Serializable, so
 * serialising a DetailsOrder through Java serialisation fails.
 */
package mb.tianxundai.com.toptoken.mall.model;

import java.io.Serializable;

public class OrderDetailsBean {

    /**
     * Static nested class, so instances are made without any OrderDetailsBean.
     */
    public static class DetailsOrder {

        private String computerId;
        /**
         * count is a String here, unlike the int count in MallShopCarBean.ListBean, so copying
         * between the two needs a conversion.
         */
        private String count;
        private String image;
        private String name;
        private String price;
        private String specs;
        private Function topDiscount;
        private String cnyPrice;
        private String mingle;

        public String getComputerId() {
            return computerId;
        }

        public void setComputerId(String computerId) {
            this.computerId = computerId;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSpecs() {
            return specs;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }

        public Function getTopDiscount() {
            return topDiscount;
        }

        public void setTopDiscount(Function topDiscount) {
            this.topDiscount = topDiscount;
        }

        /**
         * cnyPrice and mingle have setters but no getters in this class.
         */
        public void setCnyPrice(String cnyPrice) {
            this.cnyPrice = cnyPrice;
        }

        public void setMingle(String mingle) {
            this.mingle = mingle;
        }

        /** A discount: rebate is the share of the price paid, in tenths ("8" = 80%). The other mall beans share this class. */
        public static class Function implements Serializable {

            private String rebate;

            public String getRebate() {
                return rebate;
            }

            public void setRebate(String rebate) {
                this.rebate = rebate;
            }
        }
    }
}
