/*
 * Builds a one-time snapshot of which addon features are available. It reads the current value
 * from four separate availability flows and packs them into a single AddonFeaturesAvailability.
 */
package com.fensanix.kegel.core.addons.domain.usecase

import com.fensanix.kegel.core.addons.domain.model.AddonFeaturesAvailability
import com.fensanix.kegel.domain.usecase.meditations.IsMeditationAvailableUseCase
import com.fensanix.kegel.domain.usecase.sexology.IsSexologyAvailableUseCase
import com.fensanix.kegel.screens.main.trainig.domain.usecase.SubscribeIsFitnessAvailableUseCase
import com.fensanix.kegel.screens.main.trainig.domain.usecase.SubscribeIsStretchingAvailableUseCase

import kotlinx.coroutines.flow.first

class GetAddonFeaturesAvailabilityUseCase(
    private val isSexologyAvailableUseCase: IsSexologyAvailableUseCase,
    private val isMeditationAvailableUseCase: IsMeditationAvailableUseCase,
    private val subscribeIsStretchingAvailableUseCase: SubscribeIsStretchingAvailableUseCase,
    private val subscribeIsFitnessAvailableUseCase: SubscribeIsFitnessAvailableUseCase,
) {

    /**
     * Each first() suspends until its flow emits, then stops collecting. An empty flow makes it
     * throw, and a flow that never emits suspends this call indefinitely. The four reads run one
     * after another, so the snapshot is not taken at a single instant.
     */
    suspend operator fun invoke(): AddonFeaturesAvailability {
        return AddonFeaturesAvailability(
            isSexologyAvailable = isSexologyAvailableUseCase.sexologyAvailabilityFlow.first(),
            isMeditationsAvailable = isMeditationAvailableUseCase.meditationsAvailabilityFlow.first(),
            isStretchingAvailable = subscribeIsStretchingAvailableUseCase.getFlow().first(),
            isFitnessAvailable = subscribeIsFitnessAvailableUseCase.getFlow().first(),
        )
    }

}
