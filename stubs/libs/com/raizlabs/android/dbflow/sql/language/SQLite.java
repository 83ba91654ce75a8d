// Stand-in for DBFlow 4.x (not served by Maven Central): only what this project calls, backed by Android's SQLite.
package com.raizlabs.android.dbflow.sql.language;

/**
 * Entry point of the query chains, e.g.
 * {@code SQLite.select().from(X.class).where(X_Table.id.eq(1L)).querySingle()}.
 */
public final class SQLite {

    private SQLite() {
    }

    public static Select select() {
        return new Select();
    }

    /**
     * Used here only with hasData, which counts the matching rows.
     */
    public static Select selectCountOf() {
        return new Select();
    }

    public static Delete delete() {
        return new Delete();
    }

}
