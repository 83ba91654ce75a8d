// Stand-in for DBFlow 4.x (not served by Maven Central): only what this project calls, backed by Android's SQLite.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * A typed column; its conditions bind the value as an argument.
 */
public class Property<T> implements IProperty {

    private final String name;

    /**
     * @param table the model class whose table has this column
     */
    public Property(Class<?> table, String name) {
        this.name = name;
    }

    public Operator eq(T value) {
        return Operator.eq(QueryBuilder.quoteIfNeeded(name), value);
    }

    public Operator isNull() {
        return Operator.isNull(QueryBuilder.quoteIfNeeded(name));
    }

}
