/*
 * Wraps the repository's workout-failed flag so callers can read it, mark it failed or clear it,
 * with each call suspending on the repository.
 */
package com.fensanix.kegel.screens.main.trainig.common.domain.usecase

import com.fensanix.kegel.screens.main.trainig.common.domain.repository.KegelTrainingFeatureRepository

class KegelTrainingWorkoutFailedStateUseCase(private val repository: KegelTrainingFeatureRepository) {
    suspend fun hasWorkoutProgressFailed(): Boolean {
        return repository.getWorkoutProgressFailedState()
    }

    /**
     * Can only write true; clearing the flag goes through resetWorkoutProgressFailedState.
     */
    suspend fun setWorkoutProgressStateAsFailed() {
        repository.setWorkoutProgressFailedState(true)
    }

    suspend fun resetWorkoutProgressFailedState() {
        repository.setWorkoutProgressFailedState(false)
    }
}
