/*
 * Resets fitness progress through FitnessStorage: resetState stores a zero completed-workout
 * count, then resets the exercise-tutorial setting.
 */
package com.fensanix.kegel.feature.fitness.common.data.repository

import com.fensanix.kegel.core.fitness.domain.repository.FitnessWorkoutResetStateRepository
import com.fensanix.kegel.feature.fitness.common.storage.FitnessStorage

internal class FitnessWorkoutResetStateRepositoryImpl(
    private val fitnessStorage: FitnessStorage,
) : FitnessWorkoutResetStateRepository {

    override suspend fun resetState() {
        fitnessStorage.saveCompleteWorkoutsCount(EMPTY_PROGRESS)
        // Runs only after the count write returns; if that write throws, this step is skipped.
        fitnessStorage.resetShowExerciseTutorial()
    }
}
