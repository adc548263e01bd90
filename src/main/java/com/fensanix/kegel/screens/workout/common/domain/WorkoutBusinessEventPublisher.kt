/*
 * Turns a workout progress change into a WorkoutProgressChanged event and publishes it through the
 * broker.
 */
package com.fensanix.kegel.screens.workout.common.domain

import com.fensanix.kegel.core.workout.domain.model.WorkoutBusinessEvent

class WorkoutBusinessEventPublisher(
    private val broker: WorkoutBroker,
) {
    suspend fun onWorkoutProgressChanged(hasAnyProgress: Boolean) {
        broker.publishEvent(
            WorkoutBusinessEvent.WorkoutProgressChanged(hasAnyProgress),
        )
    }
}
