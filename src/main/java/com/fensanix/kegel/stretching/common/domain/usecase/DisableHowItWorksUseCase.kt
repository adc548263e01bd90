/*
 * Marks how-it-works as disabled by passing one suspend call to its repository.
 */
package com.fensanix.kegel.stretching.common.domain.usecase

import com.fensanix.kegel.stretching.whatisstetching.domain.StretchingHowItWorksRepository

class DisableHowItWorksUseCase(
    private val stretchingHowItWorksRepository: StretchingHowItWorksRepository
) {

    /**
     * Returns once the repository call finishes.
     */
    suspend operator fun invoke() {
        stretchingHowItWorksRepository.setHowItWorksAsDisabled()
    }
}
