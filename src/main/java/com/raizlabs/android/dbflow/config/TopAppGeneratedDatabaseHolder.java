/*
 * Registers the app database with the DBFlow holder, taking its class, name and version from
 * TopDatabase and passing one table factory for each of its three tables.
 */
package com.raizlabs.android.dbflow.config;

import mb.tianxundai.com.toptoken.android.db.TopDatabase;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoinDetails_Table;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin_Table;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainTxRecord_Table;

/**
 * Registers the app's database (TopDatabase) and its tables: ChainCoin6, ChainCoinDetails6 and
 * ChainTxRecord.
 */
public final class TopAppGeneratedDatabaseHolder extends DatabaseHolder {

    public TopAppGeneratedDatabaseHolder() {
        // A table added to TopDatabase is registered only once its _Table factory is also listed
        // here.
        addDatabase(TopDatabase.class, TopDatabase.NAME, TopDatabase.VERSION,
                ChainCoin_Table::new, ChainCoinDetails_Table::new, ChainTxRecord_Table::new);
    }

}
