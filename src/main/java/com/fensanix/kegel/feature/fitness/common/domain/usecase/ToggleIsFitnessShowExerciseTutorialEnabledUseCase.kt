/*
 * Flips the exercise-tutorial setting by reading it and saving its negation.
 */
package com.fensanix.kegel.feature.fitness.common.domain.usecase

import com.fensanix.kegel.feature.fitness.common.domain.repository.FitnessRepository

class ToggleIsFitnessShowExerciseTutorialEnabledUseCase(
    private val fitnessRepository: FitnessRepository,
) {
    suspend operator fun invoke() {
        val isEnabled = fitnessRepository.isShowExerciseTutorialEnabled()
        // Example: a stored true is saved as false, and the next call saves true again.
        fitnessRepository.saveIsShowExerciseTutorialEnabled(!isEnabled)
    }
}
