/*
 * Serves intimate-age recaps by type from an in-memory item store, using local storage and the
 * network as sources. Reads go through getOrLoadRecaps, which gives the store loadFromStorage as
 * its loader. fetchRecap saves the raw network data to storage, maps it to the domain model and
 * merges it into the store's map, so observers of that type receive it. clearRecaps resets the
 * store and clears storage.
 */
package com.fensanix.kegel.feature.intimateage.recap.common.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecap
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapType
import com.fensanix.kegel.core.intimateage.domain.repository.recap.IntimateAgeRecapRepository
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.extensions.getOrLoad
import com.fensanix.kegel.extensions.upsert
import com.fensanix.kegel.feature.intimateage.common.data.datasource.IntimateAgeNetworkDataSource
import com.fensanix.kegel.feature.intimateage.recap.common.data.mapper.mapIntimateAgeRecapDataToDomain
import com.fensanix.kegel.feature.intimateage.recap.common.data.mapper.mapIntimateAgeRecapTypeToData
import com.fensanix.kegel.feature.intimateage.recap.common.data.storage.IntimateAgeRecapDataStorage
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

internal class IntimateAgeRecapRepositoryImpl(
    private val userIdProvider: UserIdProvider,
    private val dataSource: IntimateAgeNetworkDataSource,
    private val storage: IntimateAgeRecapDataStorage,
    private val recapItemStore: ItemStore<Map<IntimateAgeRecapType, IntimateAgeRecap>>
) : IntimateAgeRecapRepository {

    /**
     * Returns null when the loaded map has no entry for this type.
     */
    override suspend fun getRecap(type: IntimateAgeRecapType): IntimateAgeRecap? {
        return getOrLoadRecaps()[type]
    }

    /**
     * Each emission of the store's map becomes this type's recap, or null when the map or the
     * entry is missing.
     */
    override fun observeRecap(type: IntimateAgeRecapType): Flow<IntimateAgeRecap?> {
        return recapItemStore.itemChanges
            .map { it?.get(type) }
            // Make sure the store is filled from local storage before the first emission
            .onStart { getOrLoadRecaps() }
    }

    /**
     * A network failure is returned unchanged, with storage and the store left as they were.
     */
    override suspend fun fetchRecap(type: IntimateAgeRecapType): Result<IntimateAgeRecap, Failure> {
        val userId = userIdProvider.getUserId()
        val recapType = mapIntimateAgeRecapTypeToData(type)
        // Storage keeps the raw data and the store keeps the mapped recap. Adding the pair to the
        // current map replaces only this type's entry, so a store holding A plus a fetched B gives
        // {A, B}.
        return dataSource
            .getRecap(userId, recapType)
            .onSuccess { storage.setRecapData(type, it) }
            .map { mapIntimateAgeRecapDataToDomain(it) }
            .onSuccess { item ->
                recapItemStore.upsert(recapItemStore.item.orEmpty() + (type to item))
            }
    }

    override suspend fun clearRecaps() {
        recapItemStore.reset()
        storage.clearRecapData()
    }

    private suspend fun getOrLoadRecaps(): Map<IntimateAgeRecapType, IntimateAgeRecap> {
        return recapItemStore.getOrLoad { loadFromStorage() }
    }

    /**
     * Types with no stored data are left out, so empty storage yields an empty map.
     */
    private suspend fun loadFromStorage(): Map<IntimateAgeRecapType, IntimateAgeRecap> {
        return buildMap {
            IntimateAgeRecapType.entries.forEach { type ->
                storage.getRecapData(type)
                    ?.let { mapIntimateAgeRecapDataToDomain(it) }
                    ?.let { put(type, it) }
            }
        }
    }
}
