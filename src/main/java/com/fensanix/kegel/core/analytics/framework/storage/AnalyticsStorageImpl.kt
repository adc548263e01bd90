/*
 * Persists the alias id set as a single string-set entry in the key-value store under a fixed key.
 */
package com.fensanix.kegel.core.analytics.framework.storage

import com.fensanix.kegel.common.store.KeyValueStoreApi

private const val ANALYTICS_ALIAS_DATA_KEY = "ANALYTICS_ALIAS_DATA_KEY"

internal class AnalyticsStorageImpl(
    private val keyValueStoreApi: KeyValueStoreApi,
) : AnalyticsStorage {

    override suspend fun getSavedAnalyticsAliasSet(): Set<String> {
        // Returns an empty set when nothing has been stored yet.
        return keyValueStoreApi.getStringSet(ANALYTICS_ALIAS_DATA_KEY, emptySet())
    }

    override suspend fun saveAnalyticsAliasSet(analyticsAliasSet: Set<String>) {
        keyValueStoreApi.putStringSet(ANALYTICS_ALIAS_DATA_KEY, analyticsAliasSet)
    }
}
