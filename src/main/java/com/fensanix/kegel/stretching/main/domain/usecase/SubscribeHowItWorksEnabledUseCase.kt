/*
 * Passes the repository's flow of whether the how-it-works content is enabled straight through to
 * collectors.
 */
package com.fensanix.kegel.stretching.main.domain.usecase

import com.fensanix.kegel.stretching.whatisstetching.domain.StretchingHowItWorksRepository
import kotlinx.coroutines.flow.Flow

class SubscribeHowItWorksEnabledUseCase(
    private val stretchingHowItWorksRepository: StretchingHowItWorksRepository,
) {

    operator fun invoke(): Flow<Boolean> {
        return stretchingHowItWorksRepository.isHowItWorksEnabledFlow()
    }
}
