/*
 * Resets workout progress when the user picks a different fitness program: if the chosen id
 * differs from the current one, the completed count goes to zero and the exercise tutorial is
 * reset.
 */
package com.fensanix.kegel.feature.fitness.selectprogram.domain.usecase

import com.fensanix.kegel.feature.fitness.common.domain.repository.FitnessRepository
import com.fensanix.kegel.feature.fitness.common.domain.usecase.GetCurrentFitnessProgramUseCase

private const val EMPTY_PROGRESS = 0

class ClearFitnessWorkoutInformationUseCase(
    private val fitnessRepository: FitnessRepository,
    private val getCurrentFitnessProgramUseCase: GetCurrentFitnessProgramUseCase,
) {
    suspend operator fun invoke(selectedProgramId: Int) {
        val currentProgramId = getCurrentFitnessProgramUseCase.invoke()

        val isUserSelectedSameProgram = currentProgramId == selectedProgramId
        // Picking the current program again keeps the existing progress.
        if (isUserSelectedSameProgram) return

        fitnessRepository.saveCompleteWorkoutsCount(EMPTY_PROGRESS)
        fitnessRepository.resetShowExerciseTutorial()
    }
}
