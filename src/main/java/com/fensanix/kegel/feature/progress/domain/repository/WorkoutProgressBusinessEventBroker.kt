/*
 * Contract for publishing workout-progress events and for subscribing to them as a flow.
 */
package com.fensanix.kegel.feature.progress.domain.repository

import com.fensanix.kegel.feature.progress.domain.model.WorkoutProgressUpdatedBusinessEvent
import kotlinx.coroutines.flow.Flow

interface WorkoutProgressBusinessEventBroker{
    /**
     * Subscribers collect this flow to react when progress changes.
     */
    val event: Flow<WorkoutProgressUpdatedBusinessEvent>
    suspend fun publishEvent(event: WorkoutProgressUpdatedBusinessEvent)
}
