/*
 * Turns off the meditations how-it-works content by delegating to its repository, with no checks
 * and no result.
 */
package com.fensanix.kegel.feature.meditations.common.domain.usecase

import com.fensanix.kegel.feature.meditations.howitworks.domain.MeditationsHowItWorksRepository

class MeditationsDisableHowItWorksUseCase(
    private val howItWorksRepository: MeditationsHowItWorksRepository
) {

    suspend operator fun invoke() {
        howItWorksRepository.setHowItWorksAsDisabled()
    }
}
