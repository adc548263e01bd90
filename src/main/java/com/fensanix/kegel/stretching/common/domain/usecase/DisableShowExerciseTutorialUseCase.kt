/*
 * Turns off the exercise tutorial by saving false through the repository. Repeated calls rewrite
 * the same value.
 */
package com.fensanix.kegel.stretching.common.domain.usecase

import com.fensanix.kegel.stretching.common.domain.repository.StretchingRepository

class DisableShowExerciseTutorialUseCase(
    private val stretchingRepository: StretchingRepository
) {

    suspend operator fun invoke() {
        stretchingRepository.saveIsShowExerciseTutorialEnabled(false)
    }
}
