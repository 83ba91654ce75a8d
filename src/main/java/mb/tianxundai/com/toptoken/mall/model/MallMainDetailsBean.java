/*
 * Plain data holder for a user-related record with ids, a nickname, an enable flag and a creation
 * time; each getter and setter stores or returns the value unchanged.
 */
package mb.tianxundai.com.toptoken.mall.model;

public class MallMainDetailsBean {

    private long id;
    /**
     * Typed as Object, as is userPic, so readers must check or cast the runtime type before use.
     */
    private Object v1Mobile;
    private String nickName;
    private long v1UserId;
    private Object userPic;
    private int enable;
    /**
     * Kept as the raw string; no date parsing happens here.
     */
    private String createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Object getV1Mobile() {
        return v1Mobile;
    }

    public void setV1Mobile(Object v1Mobile) {
        this.v1Mobile = v1Mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getV1UserId() {
        return v1UserId;
    }

    public void setV1UserId(long v1UserId) {
        this.v1UserId = v1UserId;
    }

    public Object getUserPic() {
        return userPic;
    }

    public void setUserPic(Object userPic) {
        this.userPic = userPic;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
