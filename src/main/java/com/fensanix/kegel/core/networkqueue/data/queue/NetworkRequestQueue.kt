/*
 * Declares the operations of a persistent queue of network requests: enqueueing, starting or
 * awaiting pending work, checking pending state by tag or by count, and clearing everything.
 */
package com.fensanix.kegel.core.networkqueue.data.queue

import com.fensanix.kegel.core.networkqueue.data.model.NetworkRequestQueueTask

interface NetworkRequestQueue {
    suspend fun enqueue(requestQueueTask: NetworkRequestQueueTask)
    suspend fun activateAndStartAllPending()
    fun startAllPending()
    suspend fun processPendingBlocking()
    suspend fun hasPendingRequests(tag: String): Boolean
    suspend fun pendingCount(): Int
    suspend fun clearAllPending()
}
