/*
 * Lists why a task left the queue without being sent; only InvalidUrl carries data, the rejected
 * URL.
 */
package com.fensanix.kegel.core.networkqueue.domain.model

sealed interface NetworkQueueDropReason {
    data object ClientError : NetworkQueueDropReason
    data object RetryPolicyExhausted : NetworkQueueDropReason
    data object ManualClear : NetworkQueueDropReason
    data class InvalidUrl(val url: String) : NetworkQueueDropReason
}
