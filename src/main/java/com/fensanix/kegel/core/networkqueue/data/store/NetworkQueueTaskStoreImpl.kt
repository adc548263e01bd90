/*
 * Implements the task store over NetworkQueueRepository, pairing each state change with a
 * NetworkQueueBusinessEventPublisher notification so listeners see every outcome. Reads and add go
 * straight to the repository. Success, final failure and drops remove the row, while retry and
 * suspension update it in place. Failures publish before writing; success and drop write first.
 */
package com.fensanix.kegel.core.networkqueue.data.store

import com.fensanix.kegel.core.networkqueue.data.model.NetworkTask
import com.fensanix.kegel.core.networkqueue.data.repository.NetworkQueueRepository
import com.fensanix.kegel.core.networkqueue.domain.model.NetworkQueueDropReason
import com.fensanix.kegel.core.networkqueue.domain.publisher.NetworkQueueBusinessEventPublisher

internal class NetworkQueueTaskStoreImpl(
    private val repository: NetworkQueueRepository,
    private val publisher: NetworkQueueBusinessEventPublisher,
) : NetworkQueueTaskStore {
    override suspend fun add(task: NetworkTask) {
        repository.insert(task)
    }

    override suspend fun pending(): List<NetworkTask> =
        repository.getActive()

    override suspend fun get(id: String): NetworkTask? =
        repository.getById(id)

    override suspend fun hasPending(tag: String): Boolean =
        repository.hasPendingWithTag(tag)

    override suspend fun count(): Int =
        repository.count()

    /**
     * A sent task leaves the store entirely, and ItemSent is published only after deleteById
     * returns, so a throwing delete emits nothing.
     */
    override suspend fun markSucceeded(task: NetworkTask) {
        repository.deleteById(task.id)
        publisher.notifyItemSent(task.id, task.tag)
    }

    override suspend fun markRetrying(
        task: NetworkTask,
        attempt: Int,
        nextRetryAtEpochMs: Long,
        httpCode: Int?,
        cause: Throwable?,
    ) {
        // Retry, suspension and final failure all publish the same ItemFailed event with the
        // attempt number; only the repository write that follows differs.
        publisher.notifyItemFailed(task.id, task.tag, attempt, httpCode, cause)
        repository.updateRetryState(
            task.id,
            attempt,
            nextRetryAtEpochMs,
        )
    }

    override suspend fun markSuspended(
        task: NetworkTask,
        attempt: Int,
        httpCode: Int?,
        cause: Throwable?,
    ) {
        publisher.notifyItemFailed(task.id, task.tag, attempt, httpCode, cause)
        repository.suspend(
            task.id,
            attempt,
        )
    }

    override suspend fun markAllActive() {
        repository.markAllActive()
    }

    override suspend fun markFailed(
        task: NetworkTask,
        attempt: Int,
        httpCode: Int?,
        cause: Throwable?,
        reason: NetworkQueueDropReason,
    ) {
        // Reported as ItemFailed rather than ItemDropped, then the row is deleted.
        publisher.notifyItemFailed(task.id, task.tag, attempt, httpCode, cause)
        repository.deleteById(task.id)
    }

    override suspend fun markDropped(
        task: NetworkTask,
        reason: NetworkQueueDropReason,
    ) {
        repository.deleteById(task.id)
        publisher.notifyItemDropped(task.id, task.tag, reason)
    }

    override suspend fun clearAll() {
        // Every stored task from getAll, read before anything is removed, gets an ItemDropped
        // event with ManualClear; with an empty store no event is sent but deleteAll still runs.
        repository.getAll().forEach { task ->
            publisher.notifyItemDropped(task.id, task.tag, NetworkQueueDropReason.ManualClear)
        }
        repository.deleteAll()
    }
}
