/*
 * Each call to onTimeChanged publishes the single time-changed event through the broker, which
 * handles storage and delivery.
 */
package com.fensanix.kegel.core.datechanged.domain.publisher

import com.fensanix.kegel.core.datechanged.domain.model.TimeChangedBusinessEvent
import com.fensanix.kegel.core.datechanged.domain.repository.TimeChangedBroker

class TimeChangedPublisher(private val broker: TimeChangedBroker) {

    suspend fun onTimeChanged() {
        broker.publishEvent(TimeChangedBusinessEvent)
    }
}
