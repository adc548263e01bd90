/*
 * Passes the repository's completed-workouts count through unchanged; because invoke suspends, it
 * must be called from a coroutine.
 */
package com.fensanix.kegel.stretching.feedback.domain.usecase

import com.fensanix.kegel.stretching.common.domain.repository.StretchingRepository

class GetStretchingWorkoutCompletesCountUseCase(
    private val repository: StretchingRepository
) {
    suspend operator fun invoke(): Int {
        return repository.getCompleteWorkoutsCount()
    }
}
