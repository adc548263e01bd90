package com.fensanix.kegel.core.networkqueue.domain.publisher

import com.fensanix.kegel.core.networkqueue.domain.broker.NetworkQueueBusinessEventBroker
import com.fensanix.kegel.core.networkqueue.domain.model.NetworkQueueBusinessEvent
import com.fensanix.kegel.core.networkqueue.domain.model.NetworkQueueDropReason

/**
 * Emits one [NetworkQueueBusinessEvent] per call into the shared
 * [NetworkQueueBusinessEventBroker], so the construction of typed
 * [NetworkQueueBusinessEvent] subclasses stays in one place.
 */
class NetworkQueueBusinessEventPublisher(
    private val broker: NetworkQueueBusinessEventBroker,
) {

    /** Emits [NetworkQueueBusinessEvent.ItemSent] for the supplied request fields. */
    fun notifyItemSent(
        itemId: String,
        tag: String?,
    ) {
        // Each call emits exactly one event and keeps no state, so repeated calls for the same
        // itemId emit repeated events.
        broker.emit(
            NetworkQueueBusinessEvent.ItemSent(
                itemId = itemId,
                tag = tag,
            ),
        )
    }

    /** Emits [NetworkQueueBusinessEvent.ItemFailed] for the supplied transport-failure fields. */
    fun notifyItemFailed(
        itemId: String,
        tag: String?,
        attempt: Int,
        httpCode: Int?,
        cause: Throwable?,
    ) {
        // Arguments are positional, so this call depends on the parameter order of ItemFailed,
        // unlike the named calls beside it.
        broker.emit(
            NetworkQueueBusinessEvent.ItemFailed(
                itemId,
                tag,
                attempt,
                httpCode,
                cause,
            ),
        )
    }

    /** Emits [NetworkQueueBusinessEvent.ItemDropped] when a payload is permanently discarded. */
    fun notifyItemDropped(
        itemId: String,
        tag: String?,
        reason: NetworkQueueDropReason,
    ) {
        // The reason passes through unchanged; it marks a permanent discard, not a retry.
        broker.emit(
            NetworkQueueBusinessEvent.ItemDropped(
                itemId = itemId,
                tag = tag,
                reason = reason,
            ),
        )
    }
}
