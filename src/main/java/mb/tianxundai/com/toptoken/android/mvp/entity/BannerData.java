/*
 * Holds a banner record as plain properties, with the attached upload-file details in a nested
 * record. Both classes extend BaseModel parameterized by their own type, and all access goes
 * through the getters and setters.
 */
package mb.tianxundai.com.toptoken.android.mvp.entity;

import mb.tianxundai.com.toptoken.common.mvp.model.BaseModel;

public class BannerData extends BaseModel<BannerData> {

    private int rpid;
    /**
     * This ufid is kept both here and in UploadFileBean. Nothing in this class keeps the two
     * equal, so setting one leaves the other unchanged.
     */
    private int ufid;
    private String title;
    private String content;
    private String datetime;
    /**
     * Null until set, so callers reading the file fields must check it first.
     */
    private UploadFileBean uploadFile;

    public int getRpid() {
        return rpid;
    }

    public void setRpid(int rpid) {
        this.rpid = rpid;
    }

    public int getUfid() {
        return ufid;
    }

    public void setUfid(int ufid) {
        this.ufid = ufid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public UploadFileBean getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(UploadFileBean uploadFile) {
        this.uploadFile = uploadFile;
    }

    /**
     * Nested record for the file linked to the banner. It is static, so it can be built without a
     * BannerData instance.
     */
    public static class UploadFileBean extends BaseModel<UploadFileBean> {

        private int ufid;
        private String ufName;
        private String ufSaveName;
        private String ufSavePath;

        public int getUfid() {
            return ufid;
        }

        public void setUfid(int ufid) {
            this.ufid = ufid;
        }

        public String getUfName() {
            return ufName;
        }

        public void setUfName(String ufName) {
            this.ufName = ufName;
        }

        public String getUfSaveName() {
            return ufSaveName;
        }

        public void setUfSaveName(String ufSaveName) {
            this.ufSaveName = ufSaveName;
        }

        public String getUfSavePath() {
            return ufSavePath;
        }

        public void setUfSavePath(String ufSavePath) {
            this.ufSavePath = ufSavePath;
        }
    }
}
