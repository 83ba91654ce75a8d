/*
 * Holds a list of goods rows, each with a picture, an id, a notice text and a price, all strings
 * and read-only through getters.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class HomeFragmentGoodsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String comPic;
        private String id;
        private String notice;
        /**
         * Kept as a string, so any arithmetic needs the caller to parse it first.
         */
        private String price;

        public String getComPic() {
            return comPic;
        }

        public String getId() {
            return id;
        }

        public String getNotice() {
            return notice;
        }

        public String getPrice() {
            return price;
        }
    }
}
