/*
 * Thread-safe map from database class to its DbSaver, filled by DbManager.init and emptied by
 * DbManager.destroy.
 */
package mb.tianxundai.com.toptoken.common.db;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 数据库保存注册
 */

public class DbSaverRegistry {

    private static final ConcurrentHashMap<Class<?>, DbSaver> saversByClass = new ConcurrentHashMap<>();

    public static void register(Class<?> databaseClass, DbSaver saver) {
        saversByClass.put(databaseClass, saver);
    }

    /**
     * Returns null for a class that was never registered or has been cleared.
     */
    public static DbSaver getSaver(Class<?> databaseClass) {
        return saversByClass.get(databaseClass);
    }

    public static void clear() {
        saversByClass.clear();
    }

}
