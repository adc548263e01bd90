package com.fensanix.kegel.feature.progresstracker.common.domain.repository

import com.fensanix.kegel.feature.progresstracker.common.domain.model.ProgressTrackerBusinessEvent
import kotlinx.coroutines.flow.Flow

/**
 * Carries progress tracker business events from publishers to subscribers of [event].
 */
interface ProgressTrackerBusinessEventBroker {

    /**
     * Subscribers collect this flow to receive every event passed to publishEvent.
     */
    val event: Flow<ProgressTrackerBusinessEvent>

    /**
     * Suspends, so callers must run inside a coroutine.
     */
    suspend fun publishEvent(event: ProgressTrackerBusinessEvent)
}
