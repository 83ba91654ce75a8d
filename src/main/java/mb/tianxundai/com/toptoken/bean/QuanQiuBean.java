/*
 * Holds one DataBean with an int apply status, a reject flag and a list of records. Each record
 * has a comment, a date string and an int state.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class QuanQiuBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The int codes for applyStatus and state are not defined in this class.
         */
        private int applyStatus;
        private List<RecordListBean> recordList;
        /**
         * Read-only; it is false when never filled.
         */
        private boolean reject;

        public int getApplyStatus() {
            return applyStatus;
        }

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public boolean isReject() {
            return reject;
        }

        public static class RecordListBean {

            private String comment;
            private String date;
            private int state;

            public String getComment() {
                return comment;
            }

            public String getDate() {
                return date;
            }

            public int getState() {
                return state;
            }
        }
    }
}
