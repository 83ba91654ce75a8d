// Stand-in for DBFlow 4.x (not served by Maven Central): only what this project calls, backed by Android's SQLite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;

/**
 * A SELECT or DELETE on the model's table, with the conditions given to where/and joined by AND.
 */
public final class From<T> {

    private final ModelAdapter<T> adapter;
    private final boolean delete;
    private final OperatorGroup conditions = OperatorGroup.clause();

    From(Class<T> table, boolean delete) {
        this.adapter = FlowManager.getModelAdapter(table);
        this.delete = delete;
    }

    public From<T> where(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            this.conditions.and(condition);
        }
        return this;
    }

    public From<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    /**
     * Appends " WHERE ..." (if there are conditions) and collects the values to bind.
     */
    private String sql(String head, List<Object> args) {
        StringBuilder sql = new StringBuilder(head).append(" FROM ").append(adapter.getTableName());
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            conditions.appendConditionToQuery(sql, args);
        }
        return sql.toString();
    }

    private static String[] toStrings(List<Object> args) {
        String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = String.valueOf(args.get(i));
        }
        return strings;
    }

    private DatabaseWrapper database() {
        return adapter.getDatabaseDefinition().getWritableDatabase();
    }

    private List<T> query(DatabaseWrapper wrapper, String limit) {
        List<Object> args = new ArrayList<>();
        String sql = sql("SELECT *", args) + limit;
        List<T> models = new ArrayList<>();
        FlowCursor cursor = wrapper.rawQuery(sql, toStrings(args));
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /**
     * The first matching row, or null when none matches.
     */
    public T querySingle() {
        List<T> models = query(database(), " LIMIT 1");
        return models.isEmpty() ? null : models.get(0);
    }

    public List<T> queryList() {
        return query(database(), "");
    }

    /**
     * True when at least one row matches, read through the given database.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        return wrapper.longForQuery(sql("SELECT COUNT(*)", args), toStrings(args)) > 0;
    }

    /**
     * Runs the statement now: a DELETE removes the matching rows; a SELECT is run and dropped.
     */
    public void execute() {
        execute(database());
    }

    private void execute(DatabaseWrapper wrapper) {
        if (delete) {
            List<Object> args = new ArrayList<>();
            wrapper.execSQL(sql("DELETE", args), args.toArray());
        } else {
            query(wrapper, "");
        }
    }

    /**
     * Returns the statement as a transaction; its execute() queues it behind earlier async work.
     */
    public Transaction async() {
        return adapter.getDatabaseDefinition().beginTransactionAsync(this::execute).build();
    }

}
