/*
 * Passes the workout vibration setting straight through to the repository as a current value, as a
 * Flow for observers, and through a suspending setter.
 */
package com.fensanix.kegel.screens.main.trainig.common.domain.usecase

import com.fensanix.kegel.screens.main.trainig.common.domain.repository.KegelTrainingFeatureRepository
import kotlinx.coroutines.flow.Flow

class KegelTrainingWorkoutVibrationStateUseCase(private val repository: KegelTrainingFeatureRepository) {
    /**
     * A getter, so each read asks the repository again instead of keeping a copy.
     */
    val workoutVibrationState: Boolean get() = repository.workoutVibrationState

    val workoutVibrationStateFlow: Flow<Boolean>
        get() = repository.workoutVibrationStateFlow

    suspend fun setWorkoutVibrationState(value: Boolean) {
        repository.setWorkoutVibrationState(value)
    }
}
