/*
 * Holds the intimate-age data sync state in an item store and offers it as a one-shot read, a
 * change stream and a write.
 */
package com.fensanix.kegel.feature.intimateage.common.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.core.intimateage.domain.model.sync.IntimateAgeDataSyncState
import com.fensanix.kegel.core.intimateage.domain.repository.sync.IntimateAgeDataSyncRepository
import com.fensanix.kegel.extensions.upsert
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class IntimateAgeDataSyncRepositoryImpl(
    private val dataSyncStatusItemStore: ItemStore<IntimateAgeDataSyncState>,
) : IntimateAgeDataSyncRepository {

    override fun getStatusFlow(): Flow<IntimateAgeDataSyncState> {
        // Null values are dropped, so collectors see only states that were actually set.
        return dataSyncStatusItemStore.itemChanges
            .filterNotNull()
    }

    override suspend fun getStatus(): IntimateAgeDataSyncState {
        // Idle is returned when nothing has been stored yet.
        return dataSyncStatusItemStore.item ?: IntimateAgeDataSyncState.Idle
    }

    override suspend fun updateStatus(status: IntimateAgeDataSyncState) {
        dataSyncStatusItemStore.upsert(status)
    }
}
