/*
 * Resets a user's progress on the server and keeps a persisted flag that says whether a reset is
 * still owed. The flag lives in two places, an in-memory item store and the storage, and
 * setShouldResetProgress writes both. Reads try the item store and load from storage through
 * getOrLoad. resetProgress records the outcome either way, while the retry path clears the flag
 * only on success.
 */
package com.fensanix.kegel.feature.intimateage.common.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.intimateage.domain.repository.reset.IntimateAgeDataRepository
import com.fensanix.kegel.extensions.getOrLoad
import com.fensanix.kegel.extensions.upsert
import com.fensanix.kegel.feature.intimateage.common.data.api.request.IntimateAgeResetProgressRequest
import com.fensanix.kegel.feature.intimateage.common.data.datasource.IntimateAgeNetworkDataSource
import com.fensanix.kegel.feature.intimateage.common.data.storage.IntimateAgeStorage
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class IntimateAgeDataRepositoryImpl(
    private val storage: IntimateAgeStorage,
    private val dataSource: IntimateAgeNetworkDataSource,
    private val shouldResetRemoteProgressItemStore: ItemStore<Boolean>
) : IntimateAgeDataRepository {

    override suspend fun resetProgress(userId: String): Result<Unit, Failure> {
        val result = dataSource.resetProgress(
            IntimateAgeResetProgressRequest(userId = userId)
        )
        // A failed remote reset is remembered so it can be retried later
        when {
            result.isOk -> setShouldResetProgress(value = false)
            result.isErr -> setShouldResetProgress(value = true)
        }
        return result
    }

    /**
     * Returns Ok without a network call when no reset is pending. A failed retry leaves the flag
     * set for the next attempt and passes the error on.
     */
    override suspend fun retryPendingResetProgressIfNeeded(userId: String): Result<Unit, Failure> {
        if (!shouldResetRemoteProgress()) {
            return Ok(Unit)
        }
        val result = dataSource.resetProgress(
            IntimateAgeResetProgressRequest(userId = userId)
        )
        if (result.isOk) {
            setShouldResetProgress(value = false)
        }
        return result
    }

    private suspend fun shouldResetRemoteProgress(): Boolean {
        return shouldResetRemoteProgressItemStore.getOrLoad {
            storage.shouldResetRemoteProgress()
        }
    }

    private suspend fun setShouldResetProgress(value: Boolean) {
        // Both copies are written so the item store and the storage agree on whether a reset is
        // pending.
        shouldResetRemoteProgressItemStore.upsert(value)
        storage.setShouldResetRemoteProgress(value)
    }
}
