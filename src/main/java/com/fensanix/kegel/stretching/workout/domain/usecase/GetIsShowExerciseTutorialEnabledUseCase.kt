/*
 * Reports whether the exercise tutorial should be shown by reading that flag straight from the
 * stretching repository.
 */
package com.fensanix.kegel.stretching.workout.domain.usecase

import com.fensanix.kegel.stretching.common.domain.repository.StretchingRepository

class GetIsShowExerciseTutorialEnabledUseCase(
    private val stretchingRepository: StretchingRepository
) {

    operator fun invoke(): Boolean =
        stretchingRepository.isShowExerciseTutorialEnabled()
}
