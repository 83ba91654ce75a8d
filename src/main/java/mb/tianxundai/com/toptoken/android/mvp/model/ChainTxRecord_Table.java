/*
 * Maps ChainTxRecord objects to rows of the ChainTxRecord SQLite table for DBFlow, keyed by
 * txHash. Each static Property names one of the thirteen columns for building queries, and
 * getProperty resolves a column name back to one of them. The insert, update and delete SQL
 * strings fix placeholder positions, and the bind methods must fill those positions in the same
 * column order. Adding or reordering a column therefore means changing the creation query, both
 * SQL strings, ALL_COLUMN_PROPERTIES, each bind method and loadFromCursor together. Existence
 * checks and deletion both match on txHash alone.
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

/**
 * This is generated code. Please do not modify
 */
public final class ChainTxRecord_Table extends ModelAdapter<ChainTxRecord> {

  /**
   * Primary Key
   **/
  public static final Property<String> txHash = new Property<String>(ChainTxRecord.class, "txHash");

  public static final Property<Long> userWalletId = new Property<Long>(ChainTxRecord.class, "userWalletId");

  public static final Property<String> coinAddrType = new Property<String>(ChainTxRecord.class, "coinAddrType");

  public static final Property<Integer> state = new Property<Integer>(ChainTxRecord.class, "state");

  public static final Property<String> fee = new Property<String>(ChainTxRecord.class, "fee");

  public static final Property<String> fromaddress = new Property<String>(ChainTxRecord.class, "fromaddress");

  public static final Property<String> toaddress = new Property<String>(ChainTxRecord.class, "toaddress");

  public static final Property<String> comment = new Property<String>(ChainTxRecord.class, "comment");

  public static final Property<String> name = new Property<String>(ChainTxRecord.class, "name");

  public static final Property<String> money = new Property<String>(ChainTxRecord.class, "money");

  public static final Property<String> time = new Property<String>(ChainTxRecord.class, "time");

  public static final Property<String> block_height = new Property<String>(ChainTxRecord.class, "block_height");

  public static final Property<String> skip_Url = new Property<String>(ChainTxRecord.class, "skip_Url");

  /**
   * Column order here matches the insert SQL and bindToInsertValues, with txHash in eleventh place
   * rather than first even though it is the key.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{userWalletId, coinAddrType, state, fee, fromaddress, toaddress, comment, name, money, time, txHash, block_height, skip_Url};

  public ChainTxRecord_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ChainTxRecord> getModelClass() {
    return ChainTxRecord.class;
  }

  @Override
  public final ChainTxRecord newInstance() {
    return new ChainTxRecord();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets a bare name such as state match the backtick-quoted case labels below.
    final String quoted = QueryBuilder.quoteIfNeeded(columnName);
    switch (quoted) {
      case "`userWalletId`": {
        return userWalletId;
      }
      case "`coinAddrType`": {
        return coinAddrType;
      }
      case "`state`": {
        return state;
      }
      case "`fee`": {
        return fee;
      }
      case "`fromaddress`": {
        return fromaddress;
      }
      case "`toaddress`": {
        return toaddress;
      }
      case "`comment`": {
        return comment;
      }
      case "`name`": {
        return name;
      }
      case "`money`": {
        return money;
      }
      case "`time`": {
        return time;
      }
      case "`txHash`": {
        return txHash;
      }
      case "`block_height`": {
        return block_height;
      }
      case "`skip_Url`": {
        return skip_Url;
      }
      // Any name that is not one of the thirteen columns ends here and throws, including a
      // differently cased one such as `State`, since string switches compare case-sensitively.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ChainTxRecord model) {
    // Keys are quoted column names; this ContentValues path and the positional statement path
    // below must cover the same thirteen columns.
    values.put("`userWalletId`", model.getUserWalletId());
    values.put("`coinAddrType`", model.getCoinAddrType());
    values.put("`state`", model.getState());
    values.put("`fee`", model.getFee());
    values.put("`fromaddress`", model.getFromaddress());
    values.put("`toaddress`", model.getToaddress());
    values.put("`comment`", model.getComment());
    values.put("`name`", model.getName());
    values.put("`money`", model.getMoney());
    values.put("`time`", model.getTime());
    values.put("`txHash`", model.getTxHash());
    values.put("`block_height`", model.getBlock_height());
    values.put("`skip_Url`", model.getSkip_Url());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ChainTxRecord model, int start) {
    // start shifts every index: with start 0, userWalletId binds to placeholder 1 and txHash to
    // 11, matching the column order of getCompiledStatementQuery. A statement with earlier
    // placeholders needs a larger start.
    statement.bindLong(1 + start, model.getUserWalletId());
    // The OrNull binders store SQL NULL for a null string instead of failing.
    statement.bindStringOrNull(2 + start, model.getCoinAddrType());
    statement.bindLong(3 + start, model.getState());
    statement.bindStringOrNull(4 + start, model.getFee());
    statement.bindStringOrNull(5 + start, model.getFromaddress());
    statement.bindStringOrNull(6 + start, model.getToaddress());
    statement.bindStringOrNull(7 + start, model.getComment());
    statement.bindStringOrNull(8 + start, model.getName());
    statement.bindStringOrNull(9 + start, model.getMoney());
    statement.bindStringOrNull(10 + start, model.getTime());
    statement.bindStringOrNull(11 + start, model.getTxHash());
    statement.bindStringOrNull(12 + start, model.getBlock_height());
    statement.bindStringOrNull(13 + start, model.getSkip_Url());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ChainTxRecord model) {
    // Positions 1 to 13 fill the SET list in the same order as the insert; unlike the insert
    // binder there is no start offset.
    statement.bindLong(1, model.getUserWalletId());
    statement.bindStringOrNull(2, model.getCoinAddrType());
    statement.bindLong(3, model.getState());
    statement.bindStringOrNull(4, model.getFee());
    statement.bindStringOrNull(5, model.getFromaddress());
    statement.bindStringOrNull(6, model.getToaddress());
    statement.bindStringOrNull(7, model.getComment());
    statement.bindStringOrNull(8, model.getName());
    statement.bindStringOrNull(9, model.getMoney());
    statement.bindStringOrNull(10, model.getTime());
    statement.bindStringOrNull(11, model.getTxHash());
    statement.bindStringOrNull(12, model.getBlock_height());
    statement.bindStringOrNull(13, model.getSkip_Url());
    // The fourteenth placeholder is the WHERE txHash and takes the same model hash as position 11.
    // The row is therefore matched by whatever hash the model holds at call time, and that key is
    // written back unchanged.
    statement.bindStringOrNull(14, model.getTxHash());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ChainTxRecord model) {
    // Only the key is bound, matching the single placeholder of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.getTxHash());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ChainTxRecord model) {
    // Columns are read by name rather than index, so this order need not follow the table. The
    // OrDefault reads return a default value when a column is null or absent from the cursor.
    model.setUserWalletId(cursor.getLongOrDefault("userWalletId"));
    model.setCoinAddrType(cursor.getStringOrDefault("coinAddrType"));
    model.setState(cursor.getIntOrDefault("state"));
    model.setFee(cursor.getStringOrDefault("fee"));
    model.setFromaddress(cursor.getStringOrDefault("fromaddress"));
    model.setToaddress(cursor.getStringOrDefault("toaddress"));
    model.setComment(cursor.getStringOrDefault("comment"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setMoney(cursor.getStringOrDefault("money"));
    model.setTime(cursor.getStringOrDefault("time"));
    model.setTxHash(cursor.getStringOrDefault("txHash"));
    model.setBlock_height(cursor.getStringOrDefault("block_height"));
    model.setSkip_Url(cursor.getStringOrDefault("skip_Url"));
  }

  @Override
  public final boolean exists(ChainTxRecord model, DatabaseWrapper wrapper) {
    // Reports whether a row with this model's txHash is already stored, using the key clause from
    // getPrimaryConditionClause.
    return SQLite.selectCountOf()
    .from(ChainTxRecord.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ChainTxRecord model) {
    // The clause holds a single equality on txHash because that is the only primary key column.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(txHash.eq(model.getTxHash()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ChainTxRecord`(`userWalletId`,`coinAddrType`,`state`,`fee`,`fromaddress`,`toaddress`,`comment`,`name`,`money`,`time`,`txHash`,`block_height`,`skip_Url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // txHash is the sole PRIMARY KEY, so two records with the same hash cannot both be stored; IF
    // NOT EXISTS leaves an existing table untouched.
    return "CREATE TABLE IF NOT EXISTS `ChainTxRecord`(`userWalletId` INTEGER, `coinAddrType` TEXT, `state` INTEGER, `fee` TEXT, `fromaddress` TEXT, `toaddress` TEXT, `comment` TEXT, `name` TEXT, `money` TEXT, `time` TEXT, `txHash` TEXT, `block_height` TEXT, `skip_Url` TEXT, PRIMARY KEY(`txHash`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // SET lists all thirteen columns, the key included, so an update rewrites every column of the
    // matched row rather than only the changed ones.
    return "UPDATE `ChainTxRecord` SET `userWalletId`=?,`coinAddrType`=?,`state`=?,`fee`=?,`fromaddress`=?,`toaddress`=?,`comment`=?,`name`=?,`money`=?,`time`=?,`txHash`=?,`block_height`=?,`skip_Url`=? WHERE `txHash`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ChainTxRecord` WHERE `txHash`=?";
  }

  @Override
  public final String getTableName() {
    // Returned backtick-quoted, the same way the SQL strings above name the table.
    return "`ChainTxRecord`";
  }
}
