/*
 * Repository that passes reads and writes of the alias id set straight to AnalyticsStorage without
 * caching or changing them, so callers get exactly what the storage layer returns.
 */
package com.fensanix.kegel.core.analytics.data.repository

import com.fensanix.kegel.core.analytics.domain.AnalyticsAliasRepository
import com.fensanix.kegel.core.analytics.framework.storage.AnalyticsStorage

internal class AnalyticsAliasRepositoryImpl(
    private val analyticsStorage: AnalyticsStorage,
) : AnalyticsAliasRepository {

    override suspend fun getSavedAliasIdSet(): Set<String> {
        return analyticsStorage.getSavedAnalyticsAliasSet()
    }

    override suspend fun saveAliasId(analyticsAliasIdSet: Set<String>) {
        analyticsStorage.saveAnalyticsAliasSet(analyticsAliasIdSet)
    }
}
