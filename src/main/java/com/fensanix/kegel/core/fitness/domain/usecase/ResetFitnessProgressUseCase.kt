/*
 * Resets fitness data by calling three repositories one after another within a single suspend
 * call, with nothing returned to the caller.
 */
package com.fensanix.kegel.core.fitness.domain.usecase

import com.fensanix.kegel.core.fitness.domain.repository.FitnessFirstSessionRepository
import com.fensanix.kegel.core.fitness.domain.repository.FitnessProgressRepository
import com.fensanix.kegel.core.fitness.domain.repository.FitnessWorkoutResetStateRepository

class ResetFitnessProgressUseCase(
    private val fitnessWorkoutResetStateRepository: FitnessWorkoutResetStateRepository,
    private val fitnessProgressRepository: FitnessProgressRepository,
    private val fitnessFirstSessionRepository: FitnessFirstSessionRepository
) {

    /**
     * Runs in order: progress is cleared, then workout state is reset, then the first-session flag
     * is reset, each call suspending until it returns.
     */
    suspend operator fun invoke() {
        fitnessProgressRepository.clearProgress()
        fitnessWorkoutResetStateRepository.resetState()
        fitnessFirstSessionRepository.resetIsFirstSessionCompleted()
    }
}
