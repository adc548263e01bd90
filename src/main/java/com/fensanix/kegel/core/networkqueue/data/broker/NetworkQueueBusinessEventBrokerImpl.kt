/*
 * Fans out queue business events to every current collector through a hot shared flow; events
 * emitted while nobody collects are not kept for later subscribers.
 */
package com.fensanix.kegel.core.networkqueue.data.broker

import com.fensanix.kegel.core.networkqueue.domain.broker.NetworkQueueBusinessEventBroker
import com.fensanix.kegel.core.networkqueue.domain.model.NetworkQueueBusinessEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

private const val EVENT_REPLAY = 0

private const val EVENT_BUFFER_CAPACITY = 64

class NetworkQueueBusinessEventBrokerImpl : NetworkQueueBusinessEventBroker {

    private val _event = MutableSharedFlow<NetworkQueueBusinessEvent>(
        replay = EVENT_REPLAY,
        extraBufferCapacity = EVENT_BUFFER_CAPACITY,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val event: Flow<NetworkQueueBusinessEvent> = _event.asSharedFlow()

    override fun emit(event: NetworkQueueBusinessEvent) {
        // With 64 slots of extra buffer and DROP_OLDEST, tryEmit never suspends and never fails,
        // so a slow collector loses its oldest unread events instead.
        _event.tryEmit(event)
    }
}
