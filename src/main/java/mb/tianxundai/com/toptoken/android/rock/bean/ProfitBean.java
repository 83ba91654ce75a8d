/*
 * Holds one income record: the amount changed, the creation time and the type label, all kept as
 * strings exactly as received, so any number or date parsing is the caller's job.
 */
package mb.tianxundai.com.toptoken.android.rock.bean;

public class ProfitBean {

    private String changeAssets;
    private String createTime;
    private String typeName;

    public String getChangeAssets() {
        return changeAssets;
    }

    public void setChangeAssets(String changeAssets) {
        this.changeAssets = changeAssets;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
