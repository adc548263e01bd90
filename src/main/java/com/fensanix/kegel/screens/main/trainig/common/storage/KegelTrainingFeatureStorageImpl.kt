/*
 * Stores the training flags in a key-value store, reading and writing each boolean under a fixed
 * key. Each read passes a default from the constants file.
 */
package com.fensanix.kegel.screens.main.trainig.common.storage

import com.fensanix.kegel.common.store.KeyValueStoreApi

class KegelTrainingFeatureStorageImpl (
    private val storeApi: KeyValueStoreApi
) : KegelTrainingFeatureStorage {

    /**
     * The vibration default passed here is true, while the failed-progress default is false.
     */
    override suspend fun getWorkoutVibrationState(): Boolean {
        return storeApi.getBoolean(
            key = KEY_IS_WORKOUT_VIBRATION_ENABLED,
            defaultValue = DEFAULT_IS_WORKOUT_VIBRATION_ENABLED
        )
    }

    /**
     * Writes under the same key that the getter reads, so the two must stay in sync.
     */
    override suspend fun setWorkoutVibrationState(value: Boolean) {
        storeApi.putBoolean(KEY_IS_WORKOUT_VIBRATION_ENABLED, value)
    }

    override suspend fun getWorkoutProgressFailedState(): Boolean {
        return storeApi.getBoolean(KEY_IS_WORKOUT_PROGRESS_FAILED, DEFAULT_IS_WORKOUT_PROGRESS_FAILED)
    }

    override suspend fun setWorkoutProgressFailedState(value: Boolean) {
        storeApi.putBoolean(KEY_IS_WORKOUT_PROGRESS_FAILED, value)
    }


}
