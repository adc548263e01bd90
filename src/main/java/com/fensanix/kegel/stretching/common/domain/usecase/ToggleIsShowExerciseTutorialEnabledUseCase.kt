/*
 * Flips the stored show-exercise-tutorial flag by reading its current value and saving the
 * negation.
 */
package com.fensanix.kegel.stretching.common.domain.usecase

import com.fensanix.kegel.stretching.common.domain.repository.StretchingRepository

class ToggleIsShowExerciseTutorialEnabledUseCase(
    private val stretchingRepository: StretchingRepository
) {
    suspend operator fun invoke() {
        // The saved value depends only on this read: true becomes false, and false becomes true.
        val isShowExerciseTutorialEnabled = stretchingRepository.isShowExerciseTutorialEnabled()
        stretchingRepository.saveIsShowExerciseTutorialEnabled(!isShowExerciseTutorialEnabled)
    }
}
