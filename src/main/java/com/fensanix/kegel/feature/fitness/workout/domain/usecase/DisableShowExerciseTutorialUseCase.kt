/*
 * Turns off the exercise tutorial by saving false through the shared fitness repository.
 */
package com.fensanix.kegel.feature.fitness.workout.domain.usecase

import com.fensanix.kegel.feature.fitness.common.domain.repository.FitnessRepository

class DisableShowExerciseTutorialUseCase(
    private val fitnessRepository: FitnessRepository
) {
    suspend operator fun invoke() {
        fitnessRepository.saveIsShowExerciseTutorialEnabled(false)
    }
}
