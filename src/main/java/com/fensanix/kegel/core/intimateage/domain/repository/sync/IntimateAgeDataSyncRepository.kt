/*
 * Exposes one sync state both as a Flow and as a one-shot read, and updateStatus replaces it.
 */
package com.fensanix.kegel.core.intimateage.domain.repository.sync

import com.fensanix.kegel.core.intimateage.domain.model.sync.IntimateAgeDataSyncState
import kotlinx.coroutines.flow.Flow

interface IntimateAgeDataSyncRepository {
    fun getStatusFlow(): Flow<IntimateAgeDataSyncState>
    suspend fun getStatus(): IntimateAgeDataSyncState
    suspend fun updateStatus(status: IntimateAgeDataSyncState)
}
