/*
 * Returns the completed-workout count from the repository unchanged, through a suspend call.
 */
package com.fensanix.kegel.feature.fitness.common.domain.usecase

import com.fensanix.kegel.feature.fitness.common.domain.repository.FitnessRepository

class GetFitnessWorkoutCompletesCountUseCase(
    private val repository: FitnessRepository,
) {
    suspend operator fun invoke(): Int {
        return repository.getCompleteWorkoutsCount()
    }
}
