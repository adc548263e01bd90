/*
 * Declares suspending read and write pairs for two persisted training flags: workout vibration and
 * failed workout progress.
 */
package com.fensanix.kegel.screens.main.trainig.common.storage

interface KegelTrainingFeatureStorage {


    suspend fun getWorkoutVibrationState(): Boolean

    suspend fun setWorkoutVibrationState(value: Boolean)

    suspend fun getWorkoutProgressFailedState(): Boolean

    suspend fun setWorkoutProgressFailedState(value: Boolean)
}
