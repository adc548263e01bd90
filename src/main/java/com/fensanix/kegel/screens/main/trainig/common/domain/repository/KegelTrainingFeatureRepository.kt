/*
 * Stores two workout flags: whether vibration is on, readable as a Flow or as a current value, and
 * whether workout progress has failed.
 */
package com.fensanix.kegel.screens.main.trainig.common.domain.repository

import kotlinx.coroutines.flow.Flow

interface KegelTrainingFeatureRepository {
    val workoutVibrationStateFlow: Flow<Boolean>
    val workoutVibrationState: Boolean
    suspend fun setWorkoutVibrationState(value: Boolean)
    suspend fun getWorkoutProgressFailedState(): Boolean
    suspend fun setWorkoutProgressFailedState(value: Boolean)
}
