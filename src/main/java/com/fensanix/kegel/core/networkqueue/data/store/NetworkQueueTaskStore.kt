/*
 * Declares the persistence contract for the network queue: tasks are added, read back as pending
 * or by id, and each outcome (sent, retry scheduled, suspended, failed, dropped) is recorded
 * through a mark call. NetworkQueueTaskStoreImpl backs it with a repository and reports each
 * outcome as a business event.
 */
package com.fensanix.kegel.core.networkqueue.data.store

import com.fensanix.kegel.core.networkqueue.data.model.NetworkTask
import com.fensanix.kegel.core.networkqueue.domain.model.NetworkQueueDropReason

internal interface NetworkQueueTaskStore {
    suspend fun add(task: NetworkTask)

    suspend fun pending(): List<NetworkTask>

    suspend fun get(id: String): NetworkTask?

    suspend fun hasPending(tag: String): Boolean

    suspend fun count(): Int

    suspend fun markSucceeded(task: NetworkTask)

    /**
     * Keeps the task and stores its attempt count with the epoch-millisecond time for its next
     * try.
     */
    suspend fun markRetrying(
        task: NetworkTask,
        attempt: Int,
        nextRetryAtEpochMs: Long,
        httpCode: Int?,
        cause: Throwable?,
    )

    suspend fun markSuspended(
        task: NetworkTask,
        attempt: Int,
        httpCode: Int?,
        cause: Throwable?,
    )

    suspend fun markAllActive()

    suspend fun markFailed(
        task: NetworkTask,
        attempt: Int,
        httpCode: Int?,
        cause: Throwable?,
        reason: NetworkQueueDropReason,
    )

    suspend fun markDropped(
        task: NetworkTask,
        reason: NetworkQueueDropReason,
    )

    suspend fun clearAll()
}
