/*
 * Carries queue business events: emit pushes one in, and observers collect them from the event
 * Flow.
 */
package com.fensanix.kegel.core.networkqueue.domain.broker

import com.fensanix.kegel.core.networkqueue.domain.model.NetworkQueueBusinessEvent
import kotlinx.coroutines.flow.Flow

interface NetworkQueueBusinessEventBroker {
    val event: Flow<NetworkQueueBusinessEvent>
    fun emit(event: NetworkQueueBusinessEvent)
}
