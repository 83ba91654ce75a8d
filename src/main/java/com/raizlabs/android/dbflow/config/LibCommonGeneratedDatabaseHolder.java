package com.raizlabs.android.dbflow.config;

import mb.tianxundai.com.toptoken.common.network.cache.CacheEntityAdapter;
import mb.tianxundai.com.toptoken.common.storage.StorageHolder;

/**
 * Registers the common library's database (StorageHolder, "libcommon") and its HTTP cache table
 * CacheEntity2.
 */
public final class LibCommonGeneratedDatabaseHolder extends DatabaseHolder {

    public LibCommonGeneratedDatabaseHolder() {
        addDatabase(StorageHolder.class, "libcommon", 1, CacheEntityAdapter::new);
    }

}
