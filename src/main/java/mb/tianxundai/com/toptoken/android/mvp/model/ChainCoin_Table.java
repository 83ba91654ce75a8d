/*
 * Maps ChainCoin objects to and from rows of the SQLite table `ChainCoin6` for the DBFlow library.
 * One Property constant names each column for building queries, and ALL_COLUMN_PROPERTIES lists
 * them in the table's column order. Each SQL string (insert, update, delete, create) is paired
 * with a bind method that fills its `?` placeholders by position, so both sides must keep the same
 * column order. Rows come back through loadFromCursor, which looks columns up by name. The `id`
 * column is auto-incremented: inserts leave it to the database, and updateAutoIncrement writes the
 * generated value back onto the model.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Adapter the DBFlow framework calls for every save, update, delete, load and existence check of a
 * ChainCoin; it holds no per-instance state beyond what the superclass keeps for its
 * DatabaseDefinition.
 */
public final class ChainCoin_Table extends ModelAdapter<ChainCoin> {

    /**
     * Primary key column; exists, getPrimaryConditionClause and the update/delete WHERE clauses
     * all match on it.
     */
    public static final Property<Long> id = new Property<>(ChainCoin.class, "id");

    /**
     * Stored as INTEGER and bound with bindLong, unlike the TEXT columns around it.
     */
    public static final Property<Long> userWalletId = new Property<>(ChainCoin.class, "userWalletId");

    public static final Property<String> shortname = new Property<>(ChainCoin.class, "shortname");

    /**
     * Stored as TEXT, so amounts are kept exactly as the model's strings and any numeric sorting
     * or comparison in SQL compares text.
     */
    public static final Property<String> amount = new Property<>(ChainCoin.class, "amount");

    /**
     * The eight columns from here to wealthythb are all TEXT and are bound in this same order in
     * every bind method below.
     */
    public static final Property<String> wealthycny = new Property<>(ChainCoin.class, "wealthycny");

    public static final Property<String> wealthyusd = new Property<>(ChainCoin.class, "wealthyusd");

    public static final Property<String> wealthyeur = new Property<>(ChainCoin.class, "wealthyeur");

    public static final Property<String> wealthygbp = new Property<>(ChainCoin.class, "wealthygbp");

    public static final Property<String> wealthyhkd = new Property<>(ChainCoin.class, "wealthyhkd");

    public static final Property<String> wealthymyr = new Property<>(ChainCoin.class, "wealthymyr");

    public static final Property<String> wealthykrw = new Property<>(ChainCoin.class, "wealthykrw");

    public static final Property<String> wealthythb = new Property<>(ChainCoin.class, "wealthythb");

    public static final Property<String> url = new Property<>(ChainCoin.class, "url");

    public static final Property<String> contractaddress = new Property<>(ChainCoin.class, "contractaddress");

    /**
     * Price columns, TEXT as well; their order here matches their placeholder order in the insert
     * and update queries.
     */
    public static final Property<String> priceCNY = new Property<>(ChainCoin.class, "priceCNY");

    public static final Property<String> priceUSD = new Property<>(ChainCoin.class, "priceUSD");

    public static final Property<String> priceEUR = new Property<>(ChainCoin.class, "priceEUR");

    public static final Property<String> priceGBP = new Property<>(ChainCoin.class, "priceGBP");

    public static final Property<String> priceHKD = new Property<>(ChainCoin.class, "priceHKD");

    public static final Property<String> priceJPY = new Property<>(ChainCoin.class, "priceJPY");

    public static final Property<String> priceKRW = new Property<>(ChainCoin.class, "priceKRW");

    public static final Property<String> priceTHB = new Property<>(ChainCoin.class, "priceTHB");


    /**
     * The three gas price columns are TEXT and follow the price columns in every statement.
     */
    public static final Property<String> normal_Gas_Price = new Property<>(ChainCoin.class, "normal_Gas_Price");

    public static final Property<String> fast_Gas_Price = new Property<>(ChainCoin.class, "fast_Gas_Price");

    public static final Property<String> slow_Gas_Price = new Property<>(ChainCoin.class, "slow_Gas_Price");

    /**
     * Declared Boolean here but stored as INTEGER 0 or 1; the bind methods convert it and
     * loadFromCursor converts it back.
     */
    public static final Property<Boolean> isSelect = new Property<>(ChainCoin.class, "isSelect");

    public static final Property<String> coinAddrType = new Property<>(ChainCoin.class, "coinAddrType");

    /**
     * Holds 27 entries in the same order as the columns of getCreationQuery; adding a column means
     * adding it here, in every SQL string, in every bind method, in loadFromCursor and in
     * getProperty.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, userWalletId, shortname, amount, wealthycny, wealthyusd,
            wealthyeur, wealthygbp, wealthyhkd, wealthymyr, wealthykrw, wealthythb, url, contractaddress,
            priceCNY, priceUSD, priceEUR, priceGBP, priceHKD, priceJPY, priceKRW, priceTHB,
            normal_Gas_Price, fast_Gas_Price, slow_Gas_Price, isSelect, coinAddrType};

    @Override
    public final Class<ChainCoin> getModelClass() {
        return ChainCoin.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public ChainCoin_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * The saver reads this to tell whether the model already has a row id; exists treats any value
     * of zero or less as "not stored yet".
     */
    @Override
    public final Number getAutoIncrementingId(ChainCoin model) {
        return  model.getId();
    }


    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * AutoIncrementModelSaver lets inserts skip the `id` column and then stores the
     * database-generated key on the model through updateAutoIncrement.
     */
    @Override
    public final ModelSaver<ChainCoin> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }


    /**
     * The backquoted name `ChainCoin6` is also hard-coded in every SQL string below, so renaming
     * the table means changing all of them.
     */
    @Override
    public final String getTableName() {
        return "`ChainCoin6`";
    }

    /**
     * Converts whatever Number the saver passes into the long the model's setter takes.
     */
    @Override
    public final void updateAutoIncrement(ChainCoin model, Number id) {
        model.setId(id.longValue());
    }

    /**
     * Leaves `id` out so that an insert built from these values lets SQLite assign the next
     * AUTOINCREMENT key.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, ChainCoin model) {
        values.put("`userWalletId`", model.getUserWalletId());
        values.put("`shortname`", model.getShortname());
        values.put("`amount`", model.getAmount());
        values.put("`wealthycny`", model.getWealthycny());
        values.put("`wealthyusd`", model.getWealthyusd());
        values.put("`wealthyeur`", model.getWealthyeur());
        values.put("`wealthygbp`", model.getWealthygbp());
        values.put("`wealthyhkd`", model.getWealthyhkd());
        values.put("`wealthymyr`", model.getWealthymyr());
        values.put("`wealthykrw`", model.getWealthykrw());
        values.put("`wealthythb`", model.getWealthythb());
        values.put("`url`", model.getUrl());
        values.put("`contractaddress`", model.getContractaddress());
        values.put("`priceCNY`", model.getPriceCNY());
        values.put("`priceUSD`", model.getPriceUSD());
        values.put("`priceEUR`", model.getPriceEUR());
        values.put("`priceGBP`", model.getPriceGBP());
        values.put("`priceHKD`", model.getPriceHKD());
        values.put("`priceJPY`", model.getPriceJPY());
        values.put("`priceKRW`", model.getPriceKRW());
        values.put("`priceTHB`", model.getPriceTHB());
        values.put("`normal_Gas_Price`", model.getNormal_Gas_Price());
        values.put("`fast_Gas_Price`", model.getFast_Gas_Price());
        values.put("`slow_Gas_Price`", model.getSlow_Gas_Price());
        // A boolean cannot go into the INTEGER column directly, so true becomes 1 and false
        // becomes 0.
        values.put("`isSelect`", model.isSelect() ? 1 : 0);
        values.put("`coinAddrType`", model.getCoinAddrType());
    }

    /**
     * Same values as bindToInsertValues plus the explicit `id`, for writes that must keep the
     * model's existing key.
     */
    @Override
    public final void bindToContentValues(ContentValues values, ChainCoin model) {
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }


    /**
     * 27 placeholders in column order with `id` first; bindToStatement fills position 1 with the
     * id and the rest through bindToInsertStatement with an offset of 1.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ChainCoin6`(`id`,`userWalletId`,`shortname`,`amount`,`wealthycny`,`wealthyusd`,`wealthyeur`,`wealthygbp`,`wealthyhkd`,`wealthymyr`,`wealthykrw`,`wealthythb`,`url`,`contractaddress`,`priceCNY`,`priceUSD`,`priceEUR`,`priceGBP`,`priceHKD`,`priceJPY`,`priceKRW`,`priceTHB`,`normal_Gas_Price`,`fast_Gas_Price`,`slow_Gas_Price`,`isSelect`,`coinAddrType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Binds the 26 non-key columns at positions 1+start through 26+start. With start 0 shortname
     * lands at 2 and coinAddrType at 26; with start 1, as bindToStatement passes, they move to 3
     * and 27 so that position 1 stays free for `id`.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ChainCoin model, int start) {
        statement.bindLong(1 + start, model.getUserWalletId());
        statement.bindStringOrNull(2 + start, model.getShortname());
        statement.bindStringOrNull(3 + start, model.getAmount());
        statement.bindStringOrNull(4 + start, model.getWealthycny());
        statement.bindStringOrNull(5 + start, model.getWealthyusd());
        statement.bindStringOrNull(6 + start, model.getWealthyeur());
        statement.bindStringOrNull(7 + start, model.getWealthygbp());
        statement.bindStringOrNull(8 + start, model.getWealthyhkd());
        statement.bindStringOrNull(9 + start, model.getWealthymyr());
        statement.bindStringOrNull(10 + start, model.getWealthykrw());
        statement.bindStringOrNull(11 + start, model.getWealthythb());
        statement.bindStringOrNull(12 + start, model.getUrl());
        statement.bindStringOrNull(13 + start, model.getContractaddress());
        statement.bindStringOrNull(14 + start, model.getPriceCNY());
        statement.bindStringOrNull(15 + start, model.getPriceUSD());
        statement.bindStringOrNull(16 + start, model.getPriceEUR());
        statement.bindStringOrNull(17 + start, model.getPriceGBP());
        statement.bindStringOrNull(18 + start, model.getPriceHKD());
        statement.bindStringOrNull(19 + start, model.getPriceJPY());
        statement.bindStringOrNull(20 + start, model.getPriceKRW());
        statement.bindStringOrNull(21 + start, model.getPriceTHB());
        statement.bindStringOrNull(22 + start, model.getNormal_Gas_Price());
        statement.bindStringOrNull(23 + start, model.getFast_Gas_Price());
        statement.bindStringOrNull(24 + start, model.getSlow_Gas_Price());
        // Same 1/0 encoding as bindToInsertValues, so both insert paths store identical values.
        statement.bindLong(25 + start, model.isSelect() ? 1 : 0);
        statement.bindStringOrNull(26 + start, model.getCoinAddrType());
    }

    /**
     * Fills getCompiledStatementQuery's placeholders: `id` at 1, then every other column shifted
     * by one, 28 binds in all for 27 placeholders... no, 27 binds for 27 placeholders, since the
     * insert binder writes positions 2 through 27.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, ChainCoin model) {
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }


    /**
     * 28 placeholders: 27 for the SET list in column order and a last one for the WHERE key, so
     * `id` is bound twice.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `ChainCoin6` SET `id`=?,`userWalletId`=?,`shortname`=?,`amount`=?,`wealthycny`=?,`wealthyusd`=?,`wealthyeur`=?,`wealthygbp`=?,`wealthyhkd`=?,`wealthymyr`=?,`wealthykrw`=?,`wealthythb`=?,`url`=?,`contractaddress`=?,`priceCNY`=?,`priceUSD`=?,`priceEUR`=?,`priceGBP`=?,`priceHKD`=?,`priceJPY`=?,`priceKRW`=?,`priceTHB`=?,`normal_Gas_Price`=?,`fast_Gas_Price`=?,`slow_Gas_Price`=?,`isSelect`=?,`coinAddrType`=? WHERE `id`=?";
    }

    /**
     * Positions here are absolute and do not use the start offset of bindToInsertStatement;
     * position n holds column n of ALL_COLUMN_PROPERTIES for n from 1 to 27.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ChainCoin model) {
        statement.bindLong(1 , model.getId());
        statement.bindLong(2 , model.getUserWalletId());
        statement.bindStringOrNull(3, model.getShortname());
        statement.bindStringOrNull(4, model.getAmount());
        statement.bindStringOrNull(5, model.getWealthycny());
        statement.bindStringOrNull(6, model.getWealthyusd());
        statement.bindStringOrNull(7, model.getWealthyeur());
        statement.bindStringOrNull(8, model.getWealthygbp());
        statement.bindStringOrNull(9, model.getWealthyhkd());
        statement.bindStringOrNull(10, model.getWealthymyr());
        statement.bindStringOrNull(11, model.getWealthykrw());
        statement.bindStringOrNull(12, model.getWealthythb());
        statement.bindStringOrNull(13, model.getUrl());
        statement.bindStringOrNull(14, model.getContractaddress());
        statement.bindStringOrNull(15, model.getPriceCNY());
        statement.bindStringOrNull(16, model.getPriceUSD());
        statement.bindStringOrNull(17, model.getPriceEUR());
        statement.bindStringOrNull(18, model.getPriceGBP());
        statement.bindStringOrNull(19, model.getPriceHKD());
        statement.bindStringOrNull(20, model.getPriceJPY());
        statement.bindStringOrNull(21, model.getPriceKRW());
        statement.bindStringOrNull(22, model.getPriceTHB());
        statement.bindStringOrNull(23, model.getNormal_Gas_Price());
        statement.bindStringOrNull(24, model.getFast_Gas_Price());
        statement.bindStringOrNull(25, model.getSlow_Gas_Price());
        statement.bindLong(26, model.isSelect() ? 1L : 0L);
        statement.bindStringOrNull(27, model.getCoinAddrType());
        // The WHERE key; binding the same id that was just written at position 1 keeps the row's
        // key unchanged and selects that row.
        statement.bindLong(28, model.getId());
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ChainCoin6` WHERE `id`=?";
    }

    /**
     * The only placeholder of the delete query is the key, so only the model's id decides which
     * row is removed.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, ChainCoin model) {
        statement.bindLong(1, model.getId());
    }

    /**
     * CREATE TABLE IF NOT EXISTS leaves an existing table untouched, so adding a column here does
     * not alter a table that is already on the device.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ChainCoin6`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userWalletId` INTEGER, `shortname` TEXT, `amount` TEXT, `wealthycny` TEXT, `wealthyusd` TEXT, `wealthyeur` TEXT, `wealthygbp` TEXT, `wealthyhkd` TEXT, `wealthymyr` TEXT, `wealthykrw` TEXT, `wealthythb` TEXT, `url` TEXT, `contractaddress` TEXT, `priceCNY` TEXT, `priceUSD` TEXT, `priceEUR` TEXT, `priceGBP` TEXT, `priceHKD` TEXT, `priceJPY` TEXT, `priceKRW` TEXT, `priceTHB` TEXT, `normal_Gas_Price` TEXT, `fast_Gas_Price` TEXT, `slow_Gas_Price` TEXT, `isSelect` INTEGER, `coinAddrType` TEXT)";
    }

    /**
     * Looks every column up by name rather than by position, so it works on cursors whose columns
     * are in any order or are a subset of the table.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, ChainCoin model) {

        // getLongOrDefault and getStringOrDefault fall back to a default (0 for longs, null for
        // strings) when the column is absent from the cursor or holds NULL, so partial projections
        // leave those fields at defaults.
        model.setId(cursor.getLongOrDefault("id"));
        model.setUserWalletId(cursor.getLongOrDefault("userWalletId"));
        model.setShortname(cursor.getStringOrDefault("shortname"));
        model.setAmount(cursor.getStringOrDefault("amount"));
        model.setWealthycny(cursor.getStringOrDefault("wealthycny"));
        model.setWealthyusd(cursor.getStringOrDefault("wealthyusd"));
        model.setWealthyeur(cursor.getStringOrDefault("wealthyeur"));
        model.setWealthygbp(cursor.getStringOrDefault("wealthygbp"));
        model.setWealthyhkd(cursor.getStringOrDefault("wealthyhkd"));
        model.setWealthymyr(cursor.getStringOrDefault("wealthymyr"));
        model.setWealthykrw(cursor.getStringOrDefault("wealthykrw"));
        model.setWealthythb(cursor.getStringOrDefault("wealthythb"));
        model.setUrl(cursor.getStringOrDefault("url"));
        model.setContractaddress(cursor.getStringOrDefault("contractaddress"));
        model.setPriceCNY(cursor.getStringOrDefault("priceCNY"));
        model.setPriceUSD(cursor.getStringOrDefault("priceUSD"));
        model.setPriceEUR(cursor.getStringOrDefault("priceEUR"));
        model.setPriceGBP(cursor.getStringOrDefault("priceGBP"));
        model.setPriceHKD(cursor.getStringOrDefault("priceHKD"));
        model.setPriceJPY(cursor.getStringOrDefault("priceJPY"));
        model.setPriceKRW(cursor.getStringOrDefault("priceKRW"));
        model.setPriceTHB(cursor.getStringOrDefault("priceTHB"));
        model.setNormal_Gas_Price(cursor.getStringOrDefault("normal_Gas_Price"));
        model.setFast_Gas_Price(cursor.getStringOrDefault("fast_Gas_Price"));
        model.setSlow_Gas_Price(cursor.getStringOrDefault("slow_Gas_Price"));
        // The boolean column is read by hand: getColumnIndex gives -1 when the cursor lacks the
        // column, and the isNull check keeps a stored NULL from being read as a number.
        int IsSelect_Index = cursor.getColumnIndex("isSelect");
        if (IsSelect_Index != -1 && !cursor.isNull(IsSelect_Index)) {
            model.setSelect(cursor.getBoolean(IsSelect_Index));
        } else {
            // Missing column or NULL value both load as false, matching the 0 the bind methods
            // write for false.
            model.setSelect(false);
        }
        model.setCoinAddrType(cursor.getStringOrDefault("coinAddrType"));
    }

    @Override
    public final ChainCoin newInstance() {
        return new ChainCoin();
    }


    /**
     * Skips the database entirely when the id is 0 or negative and returns false; otherwise runs a
     * SELECT COUNT on `ChainCoin6` with the id clause and reports true when the query yields a
     * matching row.
     */
    @Override
    public final boolean exists(ChainCoin model, DatabaseWrapper wrapper) {
        return model.getId() > 0 &&
                SQLite.selectCountOf()
                        .from(ChainCoin.class).where(getPrimaryConditionClause(model))
                        .hasData(wrapper);
    }

    /**
     * Builds `id` = model id; exists relies on it, and DBFlow uses it wherever a query must single
     * out this model's row.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(ChainCoin model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }


    /**
     * Accepts names with or without backticks: quoteIfNeeded wraps a bare name such as id as `id`,
     * so both spellings reach the same case.
     */
    @Override
    public final Property getProperty(String columnName) {
        String name = QueryBuilder.quoteIfNeeded(columnName);
        switch (name) {
            case "`id`":
                return id;
            case "`userWalletId`":
                return userWalletId;
            case "`shortname`":
                return shortname;
            case "`amount`":
                return amount;
            case "`wealthycny`":
                return wealthycny;
            case "`wealthyusd`":
                return wealthyusd;
            case "`wealthyeur`":
                return wealthyeur;
            case "`wealthygbp`":
                return wealthygbp;
            case "`wealthyhkd`":
                return wealthyhkd;
            case "`wealthymyr`":
                return wealthymyr;
            case "`wealthykrw`":
                return wealthykrw;
            case "`wealthythb`":
                return wealthythb;
            case "`url`":
                return url;
            case "`contractaddress`":
                return contractaddress;
            case "`priceCNY`":
                return priceCNY;
            case "`priceUSD`":
                return priceUSD;
            case "`priceEUR`":
                return priceEUR;
            case "`priceGBP`":
                return priceGBP;
            case "`priceHKD`":
                return priceHKD;
            case "`priceJPY`":
                return priceJPY;
            case "`priceKRW`":
                return priceKRW;
            case "`priceTHB`":
                return priceTHB;
            case "`normal_Gas_Price`":
                return normal_Gas_Price;
            case "`fast_Gas_Price`":
                return fast_Gas_Price;
            case "`slow_Gas_Price`":
                return slow_Gas_Price;
            case "`isSelect`":
                return isSelect;
            case "`coinAddrType`":
                return coinAddrType;
        }
        // Any name not among the 27 columns, including one with different letter case such as
        // ISSELECT, ends here because the switch compares strings exactly.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
}
