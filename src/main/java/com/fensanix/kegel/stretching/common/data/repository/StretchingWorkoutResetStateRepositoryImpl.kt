/*
 * Resets stored stretching workout state through the injected storage.
 */
package com.fensanix.kegel.stretching.common.data.repository

import com.fensanix.kegel.core.stretching.domain.repository.StretchingWorkoutResetStateRepository
import com.fensanix.kegel.stretching.common.storage.StretchingStorage

class StretchingWorkoutResetStateRepositoryImpl(
    private val stretchingStorage: StretchingStorage
) : StretchingWorkoutResetStateRepository {

    /**
     * Writes zero completed workouts, then resets the tutorial flag, as two separate storage calls
     * with no rollback if the second fails.
     */
    override suspend fun resetState() {
        stretchingStorage.saveCompleteWorkoutsCount(EMPTY_PROGRESS)
        stretchingStorage.resetShowExerciseTutorial()
    }
}
