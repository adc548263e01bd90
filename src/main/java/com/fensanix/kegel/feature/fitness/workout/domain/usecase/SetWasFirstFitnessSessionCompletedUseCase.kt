/*
 * Marks the first fitness session as completed by delegating to the first-session repository; it
 * takes no arguments.
 */
package com.fensanix.kegel.feature.fitness.workout.domain.usecase

import com.fensanix.kegel.core.fitness.domain.repository.FitnessFirstSessionRepository

class SetWasFirstFitnessSessionCompletedUseCase(
    private val repository: FitnessFirstSessionRepository,
) {
    suspend operator fun invoke() {
        repository.saveFirstSessionAsCompleted()
    }
}
