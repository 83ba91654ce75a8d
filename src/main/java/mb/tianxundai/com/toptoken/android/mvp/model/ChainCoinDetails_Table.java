/*
 * Maps ChainCoinDetails to the SQLite table `ChainCoinDetails6` through DBFlow's ModelAdapter.
 * Static Property objects name each column for building queries. The adapter methods copy model
 * getters into insert, update and delete statements, and copy cursor columns back through setters.
 * userWalletId is the only primary key, so exists, delete and the WHERE clause of update all match
 * on it. Column order is shared by ALL_COLUMN_PROPERTIES, the insert SQL, the update SQL and both
 * bind methods, so adding or moving a column means changing all of them together.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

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

public final class ChainCoinDetails_Table extends ModelAdapter<ChainCoinDetails> {
  /**
   * Typed column handles that queries use. userWalletId.eq builds the primary key condition in
   * getPrimaryConditionClause.
   */
  public static final Property<Long> userWalletId = new Property<Long>(ChainCoinDetails.class,
      "userWalletId");

  public static final Property<String> total_Wealthy_USD = new Property<String>(ChainCoinDetails.class,
      "total_Wealthy_USD");

  public static final Property<String> total_Wealthy_CNY = new Property<String>(ChainCoinDetails.class,
      "total_Wealthy_CNY");

  public static final Property<String> total_Wealthy_GBP = new Property<String>(ChainCoinDetails.class,
      "total_Wealthy_GBP");

  public static final Property<String> total_Wealthy_MYR = new Property<String>(ChainCoinDetails.class,
      "total_Wealthy_MYR");

  public static final Property<String> total_Wealthy_EUR = new Property<String>(ChainCoinDetails.class,
      "total_Wealthy_EUR");

  public static final Property<String> total_Wealthy_HKD = new Property<String>(ChainCoinDetails.class,
      "total_Wealthy_HKD");

  public static final Property<String> total_Wealthy_KRW = new Property<String>(ChainCoinDetails.class,
      "total_Wealthy_KRW");

  public static final Property<String> total_Wealthy_THB = new Property<String>(ChainCoinDetails.class,
      "total_Wealthy_THB");

  /**
   * Nine entries in the same order as the insert column list, returned as-is by
   * getAllColumnProperties; funds has no entry.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{userWalletId,total_Wealthy_USD,total_Wealthy_CNY,total_Wealthy_GBP,total_Wealthy_MYR,total_Wealthy_EUR,total_Wealthy_HKD,total_Wealthy_KRW,total_Wealthy_THB};

  public ChainCoinDetails_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ChainCoinDetails> getModelClass() {
    return ChainCoinDetails.class;
  }

  @Override
  public final ChainCoinDetails newInstance() {
    return new ChainCoinDetails();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "total_Wealthy_USD" and
    // "`total_Wealthy_USD`" both reach the same case below.
    String nameRef = QueryBuilder.quoteIfNeeded(name);
    switch (nameRef) {
      case "`userWalletId`": {
        return userWalletId;
      }
      case "`total_Wealthy_USD`": {
        return total_Wealthy_USD;
      }
      case "`total_Wealthy_CNY`": {
        return total_Wealthy_CNY;
      }
      case "`total_Wealthy_GBP`": {
        return total_Wealthy_GBP;
      }
      case "`total_Wealthy_MYR`": {
        return total_Wealthy_MYR;
      }
      case "`total_Wealthy_EUR`": {
        return total_Wealthy_EUR;
      }
      case "`total_Wealthy_HKD`": {
        return total_Wealthy_HKD;
      }
      case "`total_Wealthy_KRW`": {
        return total_Wealthy_KRW;
      }
      case "`total_Wealthy_THB`": {
        return total_Wealthy_THB;
      }
      default: {
        // Any name outside the nine columns ends here, funds included.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ChainCoinDetails model) {
    // The keys carry backticks to match the quoted column names in the table SQL. A null total is
    // put as a null value, not skipped.
    values.put("`userWalletId`", model.getUserWalletId());
    values.put("`total_Wealthy_USD`", model.getTotal_Wealthy_USD());
    values.put("`total_Wealthy_CNY`", model.getTotal_Wealthy_CNY());
    values.put("`total_Wealthy_GBP`", model.getTotal_Wealthy_GBP());
    values.put("`total_Wealthy_MYR`", model.getTotal_Wealthy_MYR());
    values.put("`total_Wealthy_EUR`", model.getTotal_Wealthy_EUR());
    values.put("`total_Wealthy_HKD`", model.getTotal_Wealthy_HKD());
    values.put("`total_Wealthy_KRW`", model.getTotal_Wealthy_KRW());
    values.put("`total_Wealthy_THB`", model.getTotal_Wealthy_THB());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ChainCoinDetails model,
      int start) {
    // start shifts every index. With start 0 the nine values go to parameters 1 to 9, matching the
    // nine ? in getCompiledStatementQuery.
    statement.bindLong(1 + start, model.getUserWalletId());
    // bindStringOrNull binds SQL NULL when a total is null, so unset currencies are stored as NULL
    // rather than as text.
    statement.bindStringOrNull(2 + start, model.getTotal_Wealthy_USD());
    statement.bindStringOrNull(3 + start, model.getTotal_Wealthy_CNY());
    statement.bindStringOrNull(4 + start, model.getTotal_Wealthy_GBP());
    statement.bindStringOrNull(5 + start, model.getTotal_Wealthy_MYR());
    statement.bindStringOrNull(6 + start, model.getTotal_Wealthy_EUR());
    statement.bindStringOrNull(7 + start, model.getTotal_Wealthy_HKD());
    statement.bindStringOrNull(8 + start, model.getTotal_Wealthy_KRW());
    statement.bindStringOrNull(9 + start, model.getTotal_Wealthy_THB());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ChainCoinDetails model) {
    // Parameters 1 to 9 fill the SET list, which rewrites userWalletId with the same value.
    statement.bindLong(1, model.getUserWalletId());
    statement.bindStringOrNull(2, model.getTotal_Wealthy_USD());
    statement.bindStringOrNull(3, model.getTotal_Wealthy_CNY());
    statement.bindStringOrNull(4, model.getTotal_Wealthy_GBP());
    statement.bindStringOrNull(5, model.getTotal_Wealthy_MYR());
    statement.bindStringOrNull(6, model.getTotal_Wealthy_EUR());
    statement.bindStringOrNull(7, model.getTotal_Wealthy_HKD());
    statement.bindStringOrNull(8, model.getTotal_Wealthy_KRW());
    statement.bindStringOrNull(9, model.getTotal_Wealthy_THB());
    // Parameter 10 fills WHERE `userWalletId`=?. Both bindings come from the same getter, so an
    // update never moves a row to a different key.
    statement.bindLong(10, model.getUserWalletId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ChainCoinDetails model) {
    // The single ? in getDeleteStatementQuery; a model with no row under this key deletes nothing.
    statement.bindLong(1, model.getUserWalletId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ChainCoinDetails model) {
    // getLongOrDefault gives 0 when the column is null or absent, and getStringOrDefault gives
    // null; funds is never set here.
    model.setUserWalletId(cursor.getLongOrDefault("userWalletId"));
    model.setTotal_Wealthy_USD(cursor.getStringOrDefault("total_Wealthy_USD"));
    model.setTotal_Wealthy_CNY(cursor.getStringOrDefault("total_Wealthy_CNY"));
    model.setTotal_Wealthy_GBP(cursor.getStringOrDefault("total_Wealthy_GBP"));
    model.setTotal_Wealthy_MYR(cursor.getStringOrDefault("total_Wealthy_MYR"));
    model.setTotal_Wealthy_EUR(cursor.getStringOrDefault("total_Wealthy_EUR"));
    model.setTotal_Wealthy_HKD(cursor.getStringOrDefault("total_Wealthy_HKD"));
    model.setTotal_Wealthy_KRW(cursor.getStringOrDefault("total_Wealthy_KRW"));
    model.setTotal_Wealthy_THB(cursor.getStringOrDefault("total_Wealthy_THB"));
  }

  @Override
  public final boolean exists(ChainCoinDetails model, DatabaseWrapper wrapper) {
    // Counts the rows whose userWalletId equals the model's; true when at least one exists.
    return SQLite.selectCountOf()
    .from(ChainCoinDetails.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ChainCoinDetails model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is this one column, so two models with equal userWalletId are treated as the same
    // row.
    clause.and(userWalletId.eq(model.getUserWalletId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // A plain INSERT, so adding a second row with an existing userWalletId violates the primary
    // key constraint; exists lets a caller pick update instead.
    return "INSERT INTO `ChainCoinDetails6`(`userWalletId`,`total_Wealthy_USD`,`total_Wealthy_CNY`,`total_Wealthy_GBP`,`total_Wealthy_MYR`,`total_Wealthy_EUR`,`total_Wealthy_HKD`,`total_Wealthy_KRW`,`total_Wealthy_THB`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Totals are stored as TEXT, which keeps decimal strings exactly. IF NOT EXISTS lets a repeat
    // run succeed, but it leaves an existing table's columns unchanged.
    return "CREATE TABLE IF NOT EXISTS `ChainCoinDetails6`(`userWalletId` INTEGER, `total_Wealthy_USD` TEXT, `total_Wealthy_CNY` TEXT, `total_Wealthy_GBP` TEXT, `total_Wealthy_MYR` TEXT, `total_Wealthy_EUR` TEXT, `total_Wealthy_HKD` TEXT, `total_Wealthy_KRW` TEXT, `total_Wealthy_THB` TEXT, PRIMARY KEY(`userWalletId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ChainCoinDetails6` WHERE `userWalletId`=?";
  }

  @Override
  public final String getTableName() {
    // This quoted name is repeated in every SQL string in this class, so renaming the table means
    // editing all of them.
    return "`ChainCoinDetails6`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The parameter order here must match bindToUpdateStatement exactly, with the trailing WHERE
    // placeholder bound as parameter 10.
    return "UPDATE `ChainCoinDetails6` SET `userWalletId`=?,`total_Wealthy_USD`=?,`total_Wealthy_CNY`=?,`total_Wealthy_GBP`=?,`total_Wealthy_MYR`=?,`total_Wealthy_EUR`=?,`total_Wealthy_HKD`=?,`total_Wealthy_KRW`=?,`total_Wealthy_THB`=? WHERE `userWalletId`=?";
  }
}
