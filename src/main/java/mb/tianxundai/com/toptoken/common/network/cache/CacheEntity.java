package mb.tianxundai.com.toptoken.common.network.cache;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One cached response, stored in the table `CacheEntity2` (see CacheEntityAdapter). key is the
 * primary key; expire and createTime are in milliseconds.
 */
public class CacheEntity extends BaseModel {

    private String key;
    private long expire;
    private String data;
    private long createTime;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

}
