// Stand-in for DBFlow 4.x (not served by Maven Central): only what this project calls, backed by Android's SQLite.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * "column = ?" or "column IS NULL".
 */
public final class Operator implements SQLOperator {

    private final String column;
    private final String operation;
    private final Object value;

    private Operator(String column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    /**
     * A null value gives "IS NULL", as "= NULL" matches no row.
     */
    public static Operator eq(String quotedColumn, Object value) {
        return value == null ? isNull(quotedColumn) : new Operator(quotedColumn, "=?", value);
    }

    public static Operator isNull(String quotedColumn) {
        return new Operator(quotedColumn, " IS NULL", null);
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        sql.append(column).append(operation);
        if (value != null) {
            // Booleans are stored as 1 / 0.
            args.add(value instanceof Boolean ? ((Boolean) value ? 1L : 0L) : value);
        }
    }

}
