// Stand-in for DBFlow 4.x (not served by Maven Central): only what this project calls, backed by Android's SQLite.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the databases and table adapters registered by the database holders. init may run more
 * than once (one call per module); a database already registered is kept as it is.
 */
public final class FlowManager {

    private static final Map<Class<?>, DatabaseDefinition> databases = new ConcurrentHashMap<>();
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new ConcurrentHashMap<>();

    private FlowManager() {
    }

    /**
     * Only the holders added to the config are created, unlike DBFlow, which also loads its
     * generated GeneratedDatabaseHolder; a holder that cannot be built without arguments fails
     * with IllegalStateException.
     */
    public static synchronized void init(FlowConfig config) {
        for (Class<? extends DatabaseHolder> holderClass : config.getDatabaseHolders()) {
            DatabaseHolder holder;
            try {
                holder = holderClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create database holder " + holderClass.getName(), e);
            }
            for (DatabaseHolder.Entry entry : holder.entries) {
                if (databases.containsKey(entry.databaseClass)) {
                    continue;
                }
                DatabaseConfig databaseConfig = config.getDatabaseConfig(entry.databaseClass);
                String name = databaseConfig != null && databaseConfig.getDatabaseName() != null
                        ? databaseConfig.getDatabaseName() : entry.name;
                DatabaseDefinition database = new DatabaseDefinition(config.getContext(), name, entry.version);
                for (DatabaseHolder.AdapterFactory factory : entry.adapters) {
                    ModelAdapter<?> adapter = factory.create(database);
                    database.addModelAdapter(adapter);
                    adapters.put(adapter.getModelClass(), adapter);
                }
                databases.put(entry.databaseClass, database);
                if (config.isOpenDatabasesOnInit()) {
                    database.getWritableDatabase();
                }
            }
        }
    }

    /**
     * Closes every database and forgets all registrations; init must run again before use.
     */
    public static synchronized void destroy() {
        for (DatabaseDefinition database : databases.values()) {
            database.close();
        }
        databases.clear();
        adapters.clear();
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition database = databases.get(databaseClass);
        // An unregistered class gives IllegalArgumentException here and in getModelAdapter, unlike
        // DBFlow, which throws InvalidDBConfiguration.
        if (database == null) {
            throw new IllegalArgumentException("Database " + databaseClass.getName()
                    + " is not registered. Did FlowManager.init run with its holder?");
        }
        return database;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(modelClass);
        if (adapter == null) {
            throw new IllegalArgumentException("Model " + modelClass.getName()
                    + " has no table. Did FlowManager.init run with its holder?");
        }
        return adapter;
    }

}
