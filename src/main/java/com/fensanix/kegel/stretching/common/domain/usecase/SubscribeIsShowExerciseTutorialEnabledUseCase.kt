/*
 * Passes the repository's flow of the show-exercise-tutorial flag through unchanged, so collectors
 * receive whatever values that flow emits.
 */
package com.fensanix.kegel.stretching.common.domain.usecase

import com.fensanix.kegel.stretching.common.domain.repository.StretchingRepository
import kotlinx.coroutines.flow.Flow

class SubscribeIsShowExerciseTutorialEnabledUseCase(
    private val stretchingRepository: StretchingRepository
) {
    operator fun invoke(): Flow<Boolean> = stretchingRepository.isShowExerciseTutorialEnabledFlow()

}
