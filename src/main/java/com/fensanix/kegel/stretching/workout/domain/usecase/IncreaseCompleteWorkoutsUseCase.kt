/*
 * Adds one to the stored count of completed stretching workouts by reading the count and saving
 * the incremented value.
 */
package com.fensanix.kegel.stretching.workout.domain.usecase

import com.fensanix.kegel.stretching.common.domain.repository.StretchingRepository

class IncreaseCompleteWorkoutsUseCase(private val repository: StretchingRepository) {
    suspend operator fun invoke() {
        // For example, a stored count of 4 is saved back as 5.
        val count = repository.getCompleteWorkoutsCount() + 1
        repository.saveCompleteWorkoutsCount(count)
    }
}
