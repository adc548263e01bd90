/*
 * Domain contract for loading and replacing the saved set of alias ids.
 */
package com.fensanix.kegel.core.analytics.domain

interface AnalyticsAliasRepository {

    suspend fun getSavedAliasIdSet(): Set<String>

    suspend fun saveAliasId(analyticsAliasIdSet: Set<String>)
}
