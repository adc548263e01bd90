/*
 * Reads whether the exercise tutorial is enabled from the shared fitness repository.
 */
package com.fensanix.kegel.feature.fitness.workout.domain.usecase

import com.fensanix.kegel.feature.fitness.common.domain.repository.FitnessRepository

class GetIsShowExerciseTutorialEnabledUseCase(
    private val fitnessRepository: FitnessRepository
) {
    /**
     * Not suspending: the read runs synchronously on the caller.
     */
    operator fun invoke(): Boolean {
        return fitnessRepository.isShowExerciseTutorialEnabled()
    }
}
