// Stand-in for DBFlow 4.x (not served by Maven Central): only what this project calls, backed by Android's SQLite.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A Cursor whose *OrDefault getters give null / 0 for a column that is missing or NULL.
 */
public final class FlowCursor extends CursorWrapper {

    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private int indexOrMinusOne(String columnName) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? index : -1;
    }

    public String getStringOrDefault(String columnName) {
        int index = indexOrMinusOne(columnName);
        return index == -1 ? null : getString(index);
    }

    public long getLongOrDefault(String columnName) {
        int index = indexOrMinusOne(columnName);
        return index == -1 ? 0L : getLong(index);
    }

    public int getIntOrDefault(String columnName) {
        int index = indexOrMinusOne(columnName);
        return index == -1 ? 0 : getInt(index);
    }

    /**
     * Booleans are stored as the integers 1 and 0.
     */
    public boolean getBoolean(int columnIndex) {
        return getInt(columnIndex) == 1;
    }

}
