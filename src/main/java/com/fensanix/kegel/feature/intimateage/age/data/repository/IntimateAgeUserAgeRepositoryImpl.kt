/*
 * Holds the user's intimate age across an item store, local storage and a network source. Reads go
 * through the item store's getOrLoadNullable, with a storage load mapped to the domain model as
 * the loader. A fetch calls the network with the current user id, writes the raw data to storage,
 * then maps it and upserts it into the item store. Clearing resets the item store, then wipes
 * storage.
 */
package com.fensanix.kegel.feature.intimateage.age.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAge
import com.fensanix.kegel.core.intimateage.domain.repository.userage.IntimateAgeUserAgeRepository
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.extensions.getOrLoadNullable
import com.fensanix.kegel.extensions.upsert
import com.fensanix.kegel.feature.intimateage.age.data.mapper.mapIntimateAgeUserAgeDataToDomain
import com.fensanix.kegel.feature.intimateage.age.data.storage.IntimateAgeUserAgeStorage
import com.fensanix.kegel.feature.intimateage.common.data.datasource.IntimateAgeNetworkDataSource
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.github.michaelbull.result.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

class IntimateAgeUserAgeRepositoryImpl(
    private val userIdProvider: UserIdProvider,
    private val dataSource: IntimateAgeNetworkDataSource,
    private val storage: IntimateAgeUserAgeStorage,
    private val userAgeItemStore: ItemStore<IntimateAgeUserAge>
) : IntimateAgeUserAgeRepository {
    override fun getUserAgeFlow(): Flow<IntimateAgeUserAge?> {
        // Collectors first get the current or loaded value, then each later item-store change.
        return userAgeItemStore.itemChanges.onStart { emit(getOrLoadUserAge()) }
    }

    override suspend fun getUserAge(): IntimateAgeUserAge? {
        return getOrLoadUserAge()
    }

    override suspend fun fetchUserAge(): Result<IntimateAgeUserAge?, Failure> {
        val result = dataSource.getUserAge(userId = userIdProvider.getUserId())
        // Storage is written only on success with non-null data, so a failure or null reply keeps
        // the saved value.
        result.get()?.let { storage.setUserAge(it) }
        val mappedResult = result.map {
            it?.let { mapIntimateAgeUserAgeDataToDomain(it) }
        }
        // A null or failed reply skips the upsert, leaving the cached item as it was.
        mappedResult.get()?.let {
            userAgeItemStore.upsert(it)
        }
        return mappedResult
    }

    override suspend fun clearUserAge() {
        userAgeItemStore.reset()
        storage.clearUserAge()
    }

    private suspend fun getOrLoadUserAge(): IntimateAgeUserAge? {
        return userAgeItemStore.getOrLoadNullable {
            loadFromStorage()
        }
    }

    private suspend fun loadFromStorage(): IntimateAgeUserAge? {
        return storage.getUserAge()?.let {
            mapIntimateAgeUserAgeDataToDomain(it)
        }
    }

}
