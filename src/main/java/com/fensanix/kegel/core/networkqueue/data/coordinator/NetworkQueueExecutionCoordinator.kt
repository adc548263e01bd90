/*
 * Contract for starting pending queue items by id or all together, and for cancelling them.
 */
package com.fensanix.kegel.core.networkqueue.data.coordinator

interface NetworkQueueExecutionCoordinator {

    suspend fun startAllPendingAndAwait()

    fun startAllPending()

    fun startPendingItem(itemId: String)

    suspend fun cancelAllPending()
}
