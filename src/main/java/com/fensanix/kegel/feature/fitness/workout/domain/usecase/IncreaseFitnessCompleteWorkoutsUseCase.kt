/*
 * Adds one to the stored completed-workout count by reading it, incrementing, and saving it back.
 */
package com.fensanix.kegel.feature.fitness.workout.domain.usecase

import com.fensanix.kegel.feature.fitness.common.domain.repository.FitnessRepository

class IncreaseFitnessCompleteWorkoutsUseCase(
    private val repository: FitnessRepository,
) {
    suspend operator fun invoke() {
        // For example, a stored 3 becomes 4.
        val count = repository.getCompleteWorkoutsCount() + 1
        repository.saveCompleteWorkoutsCount(count)
    }
}
