/*
 * Lets domain code announce that workout progress changed. It does this without building the event
 * itself, because it hands the singleton event to the broker.
 */
package com.fensanix.kegel.feature.progress.domain.publisher

import com.fensanix.kegel.feature.progress.domain.model.WorkoutProgressUpdatedBusinessEvent
import com.fensanix.kegel.feature.progress.domain.repository.WorkoutProgressBusinessEventBroker

class WorkoutProgressBusinessEventPublisher(
    private val broker: WorkoutProgressBusinessEventBroker
) {
    suspend fun notifyWorkoutProgressUpdated() =
        broker.publishEvent(WorkoutProgressUpdatedBusinessEvent)
}
