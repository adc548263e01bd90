/*
 * Exposes the broker's workout business event flow read-only, reading broker.event again on each
 * access.
 */
package com.fensanix.kegel.core.workout.domain

import com.fensanix.kegel.core.workout.domain.model.WorkoutBusinessEvent
import com.fensanix.kegel.screens.workout.common.domain.WorkoutBroker
import kotlinx.coroutines.flow.Flow

class WorkoutBusinessEventSubscriber(
    private val broker: WorkoutBroker,
) {
    val event: Flow<WorkoutBusinessEvent>
        get() = broker.event
}
