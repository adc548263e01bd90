/*
 * Hands callers the event flow of the workout progress broker without transforming it.
 */
package com.fensanix.kegel.core.progress.domain.subscriber

import com.fensanix.kegel.feature.progress.domain.model.WorkoutProgressUpdatedBusinessEvent
import com.fensanix.kegel.feature.progress.domain.repository.WorkoutProgressBusinessEventBroker
import kotlinx.coroutines.flow.Flow

class WorkoutProgressBusinessEventSubscriber(
    private val broker: WorkoutProgressBusinessEventBroker
) {
    /**
     * Unlike the onboarding subscriber, this does no null filtering, so each read returns the
     * broker's flow as is.
     */
    val event: Flow<WorkoutProgressUpdatedBusinessEvent>
        get() = broker.event
}
