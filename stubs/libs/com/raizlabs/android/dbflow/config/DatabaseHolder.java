// Stand-in for DBFlow 4.x (not served by Maven Central): only what this project calls, backed by Android's SQLite.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the holders an app registers with FlowConfig.addDatabaseHolder (normally generated):
 * a subclass's public no-argument constructor calls addDatabase for each of its databases.
 */
public abstract class DatabaseHolder {

    /**
     * Creates one table adapter for the given database, e.g. {@code ChainCoin_Table::new}.
     */
    public interface AdapterFactory {
        ModelAdapter<?> create(DatabaseDefinition database);
    }

    static final class Entry {
        final Class<?> databaseClass;
        final String name;
        final int version;
        final AdapterFactory[] adapters;

        Entry(Class<?> databaseClass, String name, int version, AdapterFactory[] adapters) {
            this.databaseClass = databaseClass;
            this.name = name;
            this.version = version;
            this.adapters = adapters;
        }
    }

    final List<Entry> entries = new ArrayList<>();

    /**
     * @param databaseClass the class that names the database in the app's code
     * @param name          default file name (without ".db"); DatabaseConfig.databaseName overrides it
     * @param version       schema version; a higher one runs the tables' creation queries again
     */
    protected void addDatabase(Class<?> databaseClass, String name, int version, AdapterFactory... adapters) {
        entries.add(new Entry(databaseClass, name, version, adapters));
    }

}
