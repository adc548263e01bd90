/*
 * Clears stored stretching progress and then resets the stretching workout reset state, both
 * through injected repositories, in one suspending call.
 */
package com.fensanix.kegel.core.stretching.domain.usecase

import com.fensanix.kegel.core.stretching.domain.repository.StretchingProgressRepository
import com.fensanix.kegel.core.stretching.domain.repository.StretchingWorkoutResetStateRepository

class ResetStretchingProgressUseCase(
    private val stretchingWorkoutResetStateRepository: StretchingWorkoutResetStateRepository,
    private val stretchingProgressRepository: StretchingProgressRepository,
) {

    suspend operator fun invoke() {
        // Progress is cleared first. If this call throws, the exception propagates and resetState
        // is never reached.
        stretchingProgressRepository.clearProgress()
        stretchingWorkoutResetStateRepository.resetState()
    }

}
