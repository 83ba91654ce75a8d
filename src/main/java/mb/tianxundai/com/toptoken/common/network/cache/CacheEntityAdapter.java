/*
 * Maps CacheEntity objects to rows of the CacheEntity2 table for DBFlow. It supplies the SQL text
 * for create, insert, update and delete. It binds entity fields to those statements in the column
 * order key, expire, data, createTime, and loadFromCursor reads them back by column name. The key
 * column is the primary key and is the only condition used by exists, update and delete, so rows
 * are always addressed by key alone.
 */
package mb.tianxundai.com.toptoken.common.network.cache;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CacheEntityAdapter extends ModelAdapter<CacheEntity> {
    public static final Property<String> keyProperty = new Property<String>(CacheEntity.class, "key");

    public static final Property<Long> expireProperty = new Property<Long>(CacheEntity.class, "expire");

    public static final Property<String> dataProperty = new Property<String>(CacheEntity.class, "data");

    public static final Property<Long> createTimeProperty = new Property<Long>(CacheEntity.class, "createTime");

    /**
     * Same order as the table's columns and the insert placeholders.
     */
    public static final IProperty[] allProperties = {keyProperty, expireProperty, dataProperty, createTimeProperty};

    @Override
    public final Class<CacheEntity> getModelClass() {
        return CacheEntity.class;
    }

    @Override
    public final CacheEntity newInstance() {
        return new CacheEntity();
    }

    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded wraps a bare name in backticks, so both "key" and "`key`" reach the first
        // case. Any other name throws instead of returning null.
        switch (QueryBuilder.quoteIfNeeded(name)) {
            case "`key`":
                return keyProperty;
            case "`expire`":
                return expireProperty;
            case "`data`":
                return dataProperty;
            case "`createTime`":
                return createTimeProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allProperties;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, CacheEntity model) {
        // ContentValues keys use the backticked column names, as in the SQL strings below.
        contentValues.put("`key`", model.getKey());
        contentValues.put("`expire`", model.getExpire());
        contentValues.put("`data`", model.getData());
        contentValues.put("`createTime`", model.getCreateTime());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, CacheEntity model, int start) {
        // Placeholders are numbered from start + 1, so with start 0 these fill the four ? of
        // getCompiledStatementQuery in order.
        statement.bindStringOrNull(start + 1, model.getKey());
        statement.bindLong(start + 2, model.getExpire());
        statement.bindStringOrNull(start + 3, model.getData());
        statement.bindLong(start + 4, model.getCreateTime());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, CacheEntity model) {
        // Positions 1 to 4 fill the SET list and position 5 fills WHERE `key`, so the key is bound
        // twice and the row is found by its current key.
        statement.bindStringOrNull(1, model.getKey());
        statement.bindLong(2, model.getExpire());
        statement.bindStringOrNull(3, model.getData());
        statement.bindLong(4, model.getCreateTime());
        statement.bindStringOrNull(5, model.getKey());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, CacheEntity model) {
        // Fills the single WHERE `key`=? placeholder of getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.getKey());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CacheEntity model) {
        // Columns are read by name, so the order of columns in the cursor does not matter.
        model.setKey(cursor.getStringOrDefault("key"));
        model.setExpire(cursor.getLongOrDefault("expire"));
        model.setData(cursor.getStringOrDefault("data"));
        model.setCreateTime(cursor.getLongOrDefault("createTime"));
    }

    @Override
    public final boolean exists(CacheEntity model, DatabaseWrapper wrapper) {
        // Counts rows matching the key clause built below; any matching row makes this true.
        return SQLite.selectCountOf().from(CacheEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CacheEntity model) {
        // Only the key goes into the clause, which matches the PRIMARY KEY in getCreationQuery.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(keyProperty.eq(model.getKey()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Every query here uses the table name CacheEntity2 rather than the class name, and
        // getTableName returns the same quoted name.
        return "INSERT INTO `CacheEntity2`(`key`,`expire`,`data`,`createTime`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `CacheEntity2` SET `key`=?,`expire`=?,`data`=?,`createTime`=? WHERE `key`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CacheEntity2` WHERE `key`=?";
    }

    @Override
    public final String getTableName() {
        return "`CacheEntity2`";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run again on an existing database without error.
        return "CREATE TABLE IF NOT EXISTS `CacheEntity2`(`key` TEXT, `expire` INTEGER, `data` TEXT, `createTime` INTEGER, PRIMARY KEY(`key`))";
    }
    /**
     * The database definition is passed to ModelAdapter, which ties this adapter to that database.
     */
    public CacheEntityAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

}
