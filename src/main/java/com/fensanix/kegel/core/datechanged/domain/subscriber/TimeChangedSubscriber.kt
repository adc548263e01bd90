/*
 * Read-only view onto a TimeChangedBroker that hands callers the broker's event flow but gives
 * them no way to publish.
 */
package com.fensanix.kegel.core.datechanged.domain.subscriber

import com.fensanix.kegel.core.datechanged.domain.model.TimeChangedBusinessEvent
import com.fensanix.kegel.core.datechanged.domain.repository.TimeChangedBroker
import kotlinx.coroutines.flow.Flow

class TimeChangedSubscriber(private val broker: TimeChangedBroker) {
    fun getEvent(): Flow<TimeChangedBusinessEvent> = broker.event
}
