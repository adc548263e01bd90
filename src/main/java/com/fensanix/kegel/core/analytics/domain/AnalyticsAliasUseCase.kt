/*
 * Keeps a growing set of alias ids: saveAlias merges both ids into the saved set and writes the
 * whole set back.
 */
package com.fensanix.kegel.core.analytics.domain

class AnalyticsAliasUseCase(
    private val analyticsAliasRepository: AnalyticsAliasRepository,
) {

    suspend fun getSavedAnalyticsSet(): Set<String> {
        return analyticsAliasRepository.getSavedAliasIdSet()
    }

    suspend fun saveAlias(
        oldId: String,
        newId: String,
    ) {
        val analyticsIdSet = getSavedAnalyticsSet().toMutableSet()
        // Adding an id that is already present leaves the set unchanged.
        analyticsIdSet.add(oldId)
        analyticsIdSet.add(newId)

        analyticsAliasRepository.saveAliasId(analyticsIdSet)
    }
}
