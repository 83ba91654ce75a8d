// Stand-in for DBFlow 4.x (not served by Maven Central): only what this project calls, backed by Android's SQLite.
package com.raizlabs.android.dbflow.structure.database;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowLog;

/**
 * An open SQLite database. Values always travel as bound arguments, never inside the SQL text.
 */
public final class DatabaseWrapper {

    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql, Object[] bindArgs) {
        FlowLog.log(FlowLog.Level.V, sql, null);
        database.execSQL(sql, bindArgs);
    }

    public DatabaseStatement compileStatement(String sql) {
        FlowLog.log(FlowLog.Level.V, sql, null);
        return new DatabaseStatement(database.compileStatement(sql));
    }

    public FlowCursor rawQuery(String sql, String[] selectionArgs) {
        FlowLog.log(FlowLog.Level.V, sql, null);
        return new FlowCursor(database.rawQuery(sql, selectionArgs));
    }

    public long longForQuery(String sql, String[] selectionArgs) {
        FlowLog.log(FlowLog.Level.V, sql, null);
        return DatabaseUtils.longForQuery(database, sql, selectionArgs);
    }

    /**
     * Inserts one row and returns its row id; throws on failure.
     */
    public long insert(String table, ContentValues values) {
        FlowLog.log(FlowLog.Level.V, "INSERT INTO " + table + "(" + String.join(",", values.keySet()) + ")", null);
        return database.insertOrThrow(table, null, values);
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

}
