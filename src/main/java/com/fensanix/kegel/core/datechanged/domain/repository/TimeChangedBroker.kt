/*
 * Contract for publishing time-changed business events and exposing them as a flow to collectors.
 */
package com.fensanix.kegel.core.datechanged.domain.repository

import com.fensanix.kegel.core.datechanged.domain.model.TimeChangedBusinessEvent
import kotlinx.coroutines.flow.Flow

interface TimeChangedBroker {
    suspend fun publishEvent(event: TimeChangedBusinessEvent)
    val event: Flow<TimeChangedBusinessEvent>
}
