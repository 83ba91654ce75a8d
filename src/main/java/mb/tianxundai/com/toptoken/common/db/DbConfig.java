/*
 * Immutable settings used by DbManager to set up the DBFlow database: the database and holder
 * classes, the file name, logging, and whether the database opens at init. Callers build it once
 * with either constructor and pass it to DbManager.init.
 */
package mb.tianxundai.com.toptoken.common.db;

import android.content.Context;
import android.support.annotation.NonNull;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowLog;

/**
 * 数据库配置信息
 */

public class DbConfig {

    /**
     * Always the application context, so the configuration never keeps a caller's activity alive.
     */
    private Context context;
    private Class<?> databaseClass;
    private Class<? extends DatabaseHolder> holderClass;
    private String databaseName;
    private boolean logging;
    /**
     * Applied as the minimum DBFlow log level only when logging is true.
     */
    private FlowLog.Level logLevel;
    private boolean openOnInit;

    private DbConfig() {
    }

    /**
     * Short form with defaults: logging off, verbose level, and the database opened during init.
     */
    public DbConfig(@NonNull Context context,
                    @NonNull Class<?> databaseClass,
                    @NonNull Class<? extends DatabaseHolder> holderClass,
                    @NonNull String databaseName) {
        this(context, databaseClass, holderClass, databaseName, false, FlowLog.Level.V, true);
    }

    public DbConfig(@NonNull Context context,
                    @NonNull Class<?> databaseClass,
                    @NonNull Class<? extends DatabaseHolder> holderClass,
                    @NonNull String databaseName,
                    boolean logging,
                    FlowLog.Level level,
                    boolean openOnInit) {
        // Taking the application context means any context, such as an activity, can be passed in
        // safely.
        this.context = context.getApplicationContext();
        this.databaseClass = databaseClass;
        this.holderClass = holderClass;
        this.databaseName = databaseName;
        this.logging = logging;
        this.logLevel = level;
        this.openOnInit = openOnInit;
    }

    public Context getContext() {
        return context;
    }

    public Class<?> getDatabaseClass() {
        return databaseClass;
    }

    public Class<? extends DatabaseHolder> getHolderClass() {
        return holderClass;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public boolean isLogEnabled() {
        return logging;
    }

    public FlowLog.Level getLogLevel() {
        return logLevel;
    }

    public boolean isOpenOnInit() {
        return openOnInit;
    }

}
