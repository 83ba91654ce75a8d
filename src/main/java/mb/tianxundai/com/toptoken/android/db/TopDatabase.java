package mb.tianxundai.com.toptoken.android.db;

/**
 * 数据库参数
 */
public class TopDatabase {
    /**
     * 数据库名称
     */
    public static final String NAME = "toptoken";

    /**
     * 数据库版本
     */
    public static final int VERSION = 6;
}
