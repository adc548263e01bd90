/*
 * Turns a request description into a stored NetworkTask with a fresh UUID and merged headers, then
 * hands its id to the execution coordinator and asks the work scheduler for background processing.
 * The other operations use the same three collaborators: the store holds task state, the
 * coordinator starts or cancels in-process work, and scheduled processing is cancelled before each
 * bulk start and scheduled again after it.
 */
package com.fensanix.kegel.core.networkqueue.data.queue

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.networkqueue.data.coordinator.NetworkQueueExecutionCoordinator
import com.fensanix.kegel.core.networkqueue.data.headers.NetworkQueueHeaderSnapshotProvider
import com.fensanix.kegel.core.networkqueue.data.model.NetworkRequestQueueTask
import com.fensanix.kegel.core.networkqueue.data.model.NetworkTask
import com.fensanix.kegel.core.networkqueue.data.store.NetworkQueueTaskStore
import com.fensanix.kegel.core.networkqueue.framework.workmanager.NetworkQueueWorkScheduler
import java.util.UUID

/**
 * New tasks begin with an attempt count of zero; later retry state updates replace it.
 */
private const val INITIAL_ATTEMPT = 0

internal class NetworkRequestQueueImpl(
    private val store: NetworkQueueTaskStore,
    private val headerSnapshotProvider: NetworkQueueHeaderSnapshotProvider,
    private val coordinator: NetworkQueueExecutionCoordinator,
    private val timeProvider: TimeProvider,
    private val workScheduler: NetworkQueueWorkScheduler,
) : NetworkRequestQueue {

    override suspend fun enqueue(requestQueueTask: NetworkRequestQueueTask) {
        val now = timeProvider.currentTimeMillis
        // Headers are snapshotted at enqueue time, so later header changes don't reach this task.
        // On a duplicate key the custom header wins, because map plus keeps the right-hand value.
        // Setting nextRetryAtEpochMs to now makes the task due at once.
        val task = NetworkTask(
            id = UUID.randomUUID().toString(),
            baseUrl = requestQueueTask.baseUrl,
            path = requestQueueTask.path,
            method = requestQueueTask.method,
            headers = headerSnapshotProvider.snapshot() + requestQueueTask.customHeaders,
            body = requestQueueTask.body,
            queryParams = requestQueueTask.queryParams,
            requestTimeoutMs = requestQueueTask.requestTimeoutMs,
            retryPolicy = requestQueueTask.retryPolicy,
            attempt = INITIAL_ATTEMPT,
            createdAtEpochMs = now,
            nextRetryAtEpochMs = now,
            tag = requestQueueTask.tag,
        )

        // The task is added to the store before its id reaches the coordinator, so it is already
        // stored when the coordinator is handed only that id.
        store.add(task)
        coordinator.startPendingItem(task.id)
        workScheduler.scheduleProcessing()
    }

    /**
     * Tasks are marked active in the store first; then the same cancel, start and reschedule
     * sequence as in startAllPending runs.
     */
    override suspend fun activateAndStartAllPending() {
        store.markAllActive()
        workScheduler.cancelProcessing()
        coordinator.startAllPending()
        workScheduler.scheduleProcessing()
    }

    /**
     * Unlike the other operations this one is not suspending, and it calls only the coordinator
     * and the scheduler, never the store.
     */
    override fun startAllPending() {
        workScheduler.cancelProcessing()
        coordinator.startAllPending()
        workScheduler.scheduleProcessing()
    }

    /**
     * Suspends the caller until the coordinator's start-and-await call returns, without cancelling
     * or scheduling background processing.
     */
    override suspend fun processPendingBlocking() {
        coordinator.startAllPendingAndAwait()
    }

    override suspend fun hasPendingRequests(tag: String): Boolean {
        return store.hasPending(tag)
    }

    override suspend fun pendingCount(): Int {
        return store.count()
    }

    /**
     * In-process work and scheduled processing are stopped before the stored tasks are deleted.
     */
    override suspend fun clearAllPending() {
        coordinator.cancelAllPending()
        workScheduler.cancelProcessing()
        store.clearAll()
    }
}
