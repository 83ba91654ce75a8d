/*
 * Read-only model of one mall product's details: price, specs, a notice, two URLs, a list of
 * picture URLs and an optional discount. Every value is a string, so callers parse prices and
 * times themselves.
 */
package mb.tianxundai.com.toptoken.mall.model;

import java.util.List;

public class MallGoodsDetailsBean {

    private String detailUrl;
    private String notice;
    private List<PicListBean> picList;
    private String price;
    private String specs;
    private String threeUrl;
    private TopDiscountBean topDiscount;

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getNotice() {
        return notice;
    }

    /**
     * Returns the stored list itself, or null when picList was never filled; check for null before
     * iterating.
     */
    public List<PicListBean> getPicList() {
        return picList;
    }

    public String getPrice() {
        return price;
    }

    public String getSpecs() {
        return specs;
    }

    public String getThreeUrl() {
        return threeUrl;
    }

    public TopDiscountBean getTopDiscount() {
        return topDiscount;
    }

    public static class PicListBean {

        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }

    /**
     * This discount type is separate from the one the order beans use; getTopDiscount() returns
     * null whenever the field was never filled.
     */
    public static class TopDiscountBean {

        private String currentTime;
        private String endTime;
        private String rebate;

        public String getCurrentTime() {
            return currentTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getRebate() {
            return rebate;
        }
    }
}
