/*
 * Models the three outcomes a queued item can report, each keyed by the item id and its optional
 * tag; failures add attempt, HTTP code and cause, and drops add a reason.
 */
package com.fensanix.kegel.core.networkqueue.domain.model

sealed interface NetworkQueueBusinessEvent {
    val itemId: String
    val tag: String?

    data class ItemSent(
        override val itemId: String,
        override val tag: String?,
    ) : NetworkQueueBusinessEvent

    data class ItemFailed(
        override val itemId: String,
        override val tag: String?,
        val attempt: Int,
        val httpCode: Int?,
        val cause: Throwable?,
    ) : NetworkQueueBusinessEvent

    data class ItemDropped(
        override val itemId: String,
        override val tag: String?,
        val reason: NetworkQueueDropReason,
    ) : NetworkQueueBusinessEvent
}
