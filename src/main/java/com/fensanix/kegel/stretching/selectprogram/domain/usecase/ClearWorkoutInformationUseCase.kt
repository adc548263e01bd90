/*
 * Wipes the saved count of completed workouts and resets the exercise tutorial, but only when the
 * chosen program differs from the stored current one.
 */
package com.fensanix.kegel.stretching.selectprogram.domain.usecase

import com.fensanix.kegel.stretching.common.domain.repository.StretchingRepository

private const val EMPTY_PROGRESS = 0

class ClearWorkoutInformationUseCase(
  private val repository: StretchingRepository,
  private val getCurrentProgramUseCase: GetCurrentProgramUseCase
) {
  // Switching to another program resets the workout progress and the exercise tutorial.
  suspend operator fun invoke(selectedProgramId: Int) {
    val currentProgramId = getCurrentProgramUseCase.invoke()
    // This compares against the stored current id, so run it before saving the new id with
    // SaveCurrentProgramUseCase.
    if (currentProgramId == selectedProgramId) return
    repository.saveCompleteWorkoutsCount(EMPTY_PROGRESS)
    repository.resetShowExerciseTutorial()
  }
}
