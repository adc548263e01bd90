/*
 * Event channel for workout business events: publishers call publishEvent and subscribers collect
 * the event flow.
 */
package com.fensanix.kegel.screens.workout.common.domain

import com.fensanix.kegel.core.workout.domain.model.WorkoutBusinessEvent
import kotlinx.coroutines.flow.Flow

interface WorkoutBroker {
    val event: Flow<WorkoutBusinessEvent>

    suspend fun publishEvent(event: WorkoutBusinessEvent)
}
