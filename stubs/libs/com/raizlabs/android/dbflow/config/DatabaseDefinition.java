// Stand-in for DBFlow 4.x (not served by Maven Central): only what this project calls, backed by Android's SQLite.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One SQLite database file ("name.db") and its tables. Tables are created when the file is
 * created and again (IF NOT EXISTS) when the version goes up.
 */
public final class DatabaseDefinition {

    private final List<ModelAdapter<?>> adapters = new CopyOnWriteArrayList<>();
    private final SQLiteOpenHelper helper;

    DatabaseDefinition(Context context, String name, int version) {
        helper = new SQLiteOpenHelper(context, name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                createTables(db);
            }
        };
    }

    private void createTables(SQLiteDatabase db) {
        for (ModelAdapter<?> adapter : adapters) {
            String sql = adapter.getCreationQuery();
            FlowLog.log(FlowLog.Level.V, sql, null);
            db.execSQL(sql);
        }
    }

    void addModelAdapter(ModelAdapter<?> adapter) {
        adapters.add(adapter);
    }

    void close() {
        helper.close();
    }

    /**
     * Opens the database on first use (creating or upgrading it).
     */
    public DatabaseWrapper getWritableDatabase() {
        return new DatabaseWrapper(helper.getWritableDatabase());
    }

    /**
     * The transaction runs on the shared background queue, in order with every other async
     * transaction and query, once the built Transaction is executed.
     */
    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

}
