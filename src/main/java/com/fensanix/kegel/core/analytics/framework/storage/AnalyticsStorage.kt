/*
 * Storage contract the alias repository uses to read and overwrite the alias id set.
 */
package com.fensanix.kegel.core.analytics.framework.storage

internal interface AnalyticsStorage {

    suspend fun getSavedAnalyticsAliasSet(): Set<String>

    suspend fun saveAnalyticsAliasSet(analyticsAliasSet: Set<String>)
}
