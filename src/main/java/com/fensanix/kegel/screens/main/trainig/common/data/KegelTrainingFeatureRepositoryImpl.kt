/*
 * Keeps two boolean workout settings in item stores in front of persistent storage. The vibration
 * flag is loaded eagerly at construction, so its synchronous getter can read the store directly.
 * The failed-progress flag is loaded lazily on the first suspend read. Both setters update the
 * store before storage, so flow collectors see a change before it is persisted.
 */
package com.fensanix.kegel.screens.main.trainig.common.data

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.screens.main.trainig.common.domain.repository.KegelTrainingFeatureRepository
import com.fensanix.kegel.screens.main.trainig.common.storage.KegelTrainingFeatureStorage
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class KegelTrainingFeatureRepositoryImpl(
    private val storage: KegelTrainingFeatureStorage,
    private val isWorkoutVibrationEnabledItemStore: ItemStore<Boolean>,
    private val dispatcherProvider: DispatcherProvider,
    private val isWorkoutProgressFailedItemStore: ItemStore<Boolean>,
) : KegelTrainingFeatureRepository {
    init {
        initIsWorkoutVibrationsEnabledItemStore()
    }

    /**
     * Relies on init having filled the store; the non-null assertion throws if it is still empty.
     */
    override val workoutVibrationState: Boolean get() =
        isWorkoutVibrationEnabledItemStore.item!!

    /**
     * Null emissions from the store are dropped, so collectors receive only real values.
     */
    override val workoutVibrationStateFlow: Flow<Boolean> get() =
        isWorkoutVibrationEnabledItemStore.itemChanges.filterNotNull()

    override suspend fun setWorkoutVibrationState(value: Boolean) {
        isWorkoutVibrationEnabledItemStore.setItem(value)
        storage.setWorkoutVibrationState(value)
    }

    /**
     * Read-through cache: a null store value triggers one storage read, and that result is cached.
     */
    override suspend fun getWorkoutProgressFailedState(): Boolean =
        isWorkoutProgressFailedItemStore.item ?: run {
            val isFailed = storage.getWorkoutProgressFailedState()
            isWorkoutProgressFailedItemStore.setItem(isFailed)
            isFailed
        }

    override suspend fun setWorkoutProgressFailedState(value: Boolean) {
        isWorkoutProgressFailedItemStore.setItem(value)
        storage.setWorkoutProgressFailedState(value)
    }

    // Loads the persisted vibration state into the item store once, blocking until done.
    private fun initIsWorkoutVibrationsEnabledItemStore() {
        if (isWorkoutVibrationEnabledItemStore.item != null) {
            return
        }
        // Blocks the constructing thread until the storage read finishes on the io dispatcher.
        runBlocking(dispatcherProvider.io) {
            isWorkoutVibrationEnabledItemStore.setItem(storage.getWorkoutVibrationState())
        }
    }
}
