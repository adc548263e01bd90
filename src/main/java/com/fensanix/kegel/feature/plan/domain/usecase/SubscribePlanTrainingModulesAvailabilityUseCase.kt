/*
 * Merges meditation, stretching and fitness availability into one value that updates whenever any
 * source changes.
 */
package com.fensanix.kegel.feature.plan.domain.usecase

import com.fensanix.kegel.domain.usecase.meditations.IsMeditationAvailableUseCase
import com.fensanix.kegel.feature.plan.domain.model.PlanTrainingModulesAvailability
import com.fensanix.kegel.screens.main.trainig.domain.usecase.SubscribeIsFitnessAvailableUseCase
import com.fensanix.kegel.screens.main.trainig.domain.usecase.SubscribeIsStretchingAvailableUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The constructor parameters are not kept as fields; they are read only once, while building
 * availabilityFlow.
 */
class SubscribePlanTrainingModulesAvailabilityUseCase(
    isMeditationAvailableUseCase: IsMeditationAvailableUseCase,
    subscribeIsStretchingAvailableUseCase: SubscribeIsStretchingAvailableUseCase,
    subscribeIsFitnessAvailableUseCase: SubscribeIsFitnessAvailableUseCase,
) {

    /**
     * Built once per instance as a cold flow, so each collector subscribes to all three sources
     * again. Nothing is emitted until every source has emitted once, and afterwards each change
     * produces a new value.
     */
    val availabilityFlow: Flow<PlanTrainingModulesAvailability> =
        combine(
            isMeditationAvailableUseCase.meditationsAvailabilityFlow,
            subscribeIsStretchingAvailableUseCase.getFlow(),
            subscribeIsFitnessAvailableUseCase.getFlow(),
        ) { isMeditationAvailable, isStretchingAvailable, isFitnessAvailable ->
            PlanTrainingModulesAvailability(
                isMeditationAvailable = isMeditationAvailable,
                isStretchingAvailable = isStretchingAvailable,
                isFitnessAvailable = isFitnessAvailable,
            )
        }
}
