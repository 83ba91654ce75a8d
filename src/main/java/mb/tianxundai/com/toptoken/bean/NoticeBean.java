/*
 * Holds a list of notices, each with an int id, a title and a read flag.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class NoticeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int noticeId;
        private String title;
        /**
         * Has a getter but no setter, unlike noticeId and title, so nothing in this class can
         * change it.
         */
        private boolean read;

        public int getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(int noticeId) {
            this.noticeId = noticeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isRead() {
            return read;
        }
    }
}
