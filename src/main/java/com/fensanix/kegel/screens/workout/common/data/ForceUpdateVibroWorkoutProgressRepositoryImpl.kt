/*
 * Tracks whether a vibro workout progress force-update still has to be reported to the server,
 * keeping the flag in an in-memory item store backed by persistent workout progress storage. Reads
 * check the item store first and fall back to storage, copying that value into the store. Sending
 * records false on network success and true on failure, so a later invalidate call resends only
 * while the flag is still true.
 */
package com.fensanix.kegel.screens.workout.common.data

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.core.workout.domain.repository.ForceUpdateVibroWorkoutProgressRepository
import com.fensanix.kegel.screens.workout.common.data.datasource.VibroWorkoutProgressNetworkDataSource
import com.fensanix.kegel.screens.workout.common.storage.WorkoutProgressStorage
import com.github.michaelbull.result.onErr
import com.github.michaelbull.result.onOk

class ForceUpdateVibroWorkoutProgressRepositoryImpl(
    private val userIdProvider: UserIdProvider,
    private val vibroWorkoutProgressNetworkDataSource: VibroWorkoutProgressNetworkDataSource,
    private val workoutProgressStorage: WorkoutProgressStorage,
    private val isProgressForceUpdatedItemStore: ItemStore<Boolean>,
) : ForceUpdateVibroWorkoutProgressRepository {

    override suspend fun isVibroWorkoutProgressForceUpdated(): Boolean {
        // A null item means the flag has not been loaded yet, so storage is read once and cached.
        return isProgressForceUpdatedItemStore.item
            ?: workoutProgressStorage
                .wasForceUpdated()
                .also { isProgressForceUpdatedItemStore.setItem(it) }
    }

    override suspend fun sendVibroWorkoutForceUpdate() {
        vibroWorkoutProgressNetworkDataSource
            .notifyVibroWorkoutProgressForceUpdated(userIdProvider.getUserId())
            .onOk { updateForceUpdatedFlag(false) }
            .onErr { updateForceUpdatedFlag(true) }
    }

    override suspend fun invalidateVibroWorkoutForceUpdate() {
        // Nothing pending means no network call; on failure the flag stays true for the next
        // attempt.
        if (!isVibroWorkoutProgressForceUpdated()) return

        vibroWorkoutProgressNetworkDataSource
            .notifyVibroWorkoutProgressForceUpdated(userIdProvider.getUserId())
            .onOk { updateForceUpdatedFlag(false) }
    }

    private suspend fun updateForceUpdatedFlag(value: Boolean) {
        if (isProgressForceUpdatedItemStore.item == null) {
            isProgressForceUpdatedItemStore.setItem(value)
        } else {
            isProgressForceUpdatedItemStore.updateItem { value }
        }
        // Storage is written after the item store so later fallback reads match the cached value.
        workoutProgressStorage.setForceUpdated(value)
    }

}
