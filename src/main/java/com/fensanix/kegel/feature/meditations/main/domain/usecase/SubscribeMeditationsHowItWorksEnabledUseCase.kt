/*
 * Exposes, unchanged, the repository's flow that says whether meditations how-it-works is enabled,
 * as an invokable use case.
 */
package com.fensanix.kegel.feature.meditations.main.domain.usecase

import com.fensanix.kegel.feature.meditations.howitworks.domain.MeditationsHowItWorksRepository

import kotlinx.coroutines.flow.Flow

class SubscribeMeditationsHowItWorksEnabledUseCase(
    private val meditationsHowItWorksRepository: MeditationsHowItWorksRepository,
) {

    operator fun invoke(): Flow<Boolean> =
        meditationsHowItWorksRepository.isHowItWorksEnabledFlow()
}
