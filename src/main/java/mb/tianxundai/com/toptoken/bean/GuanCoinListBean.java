/*
 * Holds a list of coin rows, each with a base name, CNY and USD prices as strings, an icon URL and
 * a selected flag. Only the flag can be changed here.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class GuanCoinListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String base;
        private String currentCny;
        private String currentUsd;
        private String iconUrl;
        /**
         * The one mutable field, changed through setSelected; it is false until set.
         */
        private boolean selected;

        public String getBase() {
            return base;
        }

        public String getCurrentCny() {
            return currentCny;
        }

        public String getCurrentUsd() {
            return currentUsd;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
