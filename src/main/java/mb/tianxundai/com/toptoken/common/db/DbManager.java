/*
 * Sets up DBFlow from a DbConfig and registers one DbSaver for the configured database class. init
 * must run before DbSaverRegistry.getSaver can return a saver, and destroy tears down DBFlow and
 * clears every registered saver.
 */
package mb.tianxundai.com.toptoken.common.db;

import android.support.annotation.NonNull;

import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowLog;
import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * 数据库管理类
 */

public class DbManager {

    public static void init(@NonNull final DbConfig config) {

        // Registers exactly one database config under the configured name together with the
        // generated holder class.
        FlowConfig flowConfig = FlowConfig
                .builder(config.getContext())
                .addDatabaseConfig(
                        DatabaseConfig
                                .builder(config.getDatabaseClass())
                                .databaseName(config.getDatabaseName())
                                .build())
                .openDatabasesOnInit(config.isOpenOnInit())
                .addDatabaseHolder(config.getHolderClass())
                .build();
        FlowManager.init(flowConfig);

        // A later init with the same database class replaces the previous saver.
        DbSaverRegistry.register(config.getDatabaseClass(), new DbSaver(config.getDatabaseClass()));
        if (config.isLogEnabled()) {
            FlowLog.setMinimumLoggingLevel(config.getLogLevel());
        }

    }

    public static void destroy() {
        FlowManager.destroy();
        // After this, getSaver returns null until init runs again.
        DbSaverRegistry.clear();
    }

}
