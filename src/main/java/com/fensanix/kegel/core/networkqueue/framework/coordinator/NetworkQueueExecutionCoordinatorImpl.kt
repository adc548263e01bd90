/*
 * Runs queued items through the processor, a few at a time, using one timer coroutine per item.
 * Timers wait in itemScope until the due time, then start one processing job per item id in
 * appScope, tracked in activeJobs under the mutex. Retry plans another timer; Finished ends the
 * item.
 */
package com.fensanix.kegel.core.networkqueue.framework.coordinator

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.networkqueue.data.coordinator.NetworkQueueExecutionCoordinator
import com.fensanix.kegel.core.networkqueue.data.processor.NetworkQueueProcessor
import com.fensanix.kegel.core.networkqueue.data.processor.ProcessOutcome
import com.fensanix.kegel.core.networkqueue.data.store.NetworkQueueTaskStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock

private const val MAX_CONCURRENT = 5

/**
 * Planning delays with per-item timer jobs. On finished process - item will not reschedule timer.
 * On a retry outcome - item will plan another run at the time returned by the processor.
 * An item that is already running is not started a second time.
 */
internal class NetworkQueueExecutionCoordinatorImpl(
    private val appScope: CoroutineScope,
    private val processor: NetworkQueueProcessor,
    private val store: NetworkQueueTaskStore,
    private val timeProvider: TimeProvider,
) : NetworkQueueExecutionCoordinator {
    
    // At most five items are processed at the same time.
    private val semaphore = Semaphore(MAX_CONCURRENT)
    
    private val mutex = Mutex()
    
    /**
     * Latest processing job per item id; a finished job removes its entry only if it is still the
     * one stored.
     */
    private val activeJobs = mutableMapOf<String, Job>()
    
    @Volatile
    private var itemScope: CoroutineScope = newItemScope()
    
    override fun startPendingItem(itemId: String) {
        scheduleItem(itemId, timeProvider.currentTimeMillis)
    }
    
    override fun startAllPending() {
        restartItemScope()
        // Reading inside the new scope lets a later restart cancel this read and the timers it
        // creates.
        itemScope.launch {
            store.pending().forEach { task ->
                scheduleItem(task.id, task.nextRetryAtEpochMs)
            }
        }
    }
    
    override suspend fun startAllPendingAndAwait() {
        startAllPending()
        awaitDrained()
    }
    
    override suspend fun cancelAllPending() {
        restartItemScope()
        // Snapshot and clear under the lock, then cancel and join after releasing it, so the lock
        // is not held while waiting.
        val jobsToCancel = mutex.withLock {
            val jobs = activeJobs.values.toList()
            activeJobs.clear()
            jobs
        }
        jobsToCancel.forEach { it.cancel() }
        jobsToCancel.joinAll()
    }
    
    private fun scheduleItem(itemId: String, atEpochMs: Long) {
        itemScope.launch {
            // A past due time runs at once: due 1000 with now 1500 gives -500, so there is no
            // delay.
            val waitMs = atEpochMs - timeProvider.currentTimeMillis
            if (waitMs > 0) delay(waitMs)
            launchIfNotActive(itemId)
        }
    }
    
    private suspend fun launchIfNotActive(itemId: String) {
        // Cheap check before waiting for a permit; it is repeated under the lock because another
        // timer may launch meanwhile.
        val alreadyActive = mutex.withLock { activeJobs[itemId]?.isActive == true }
        if (alreadyActive) return
        
        // The permit is taken before the lock so waiting for a free slot never holds the mutex; a
        // failed lock returns the permit.
        semaphore.acquire()
        try {
            mutex.lock()
        } catch (e: Throwable) {
            semaphore.release()
            throw e
        }
        try {
            val existing = activeJobs[itemId]
            if (existing?.isActive == true) {
                semaphore.release()
                return
            }
            
            // Launched in appScope rather than itemScope, so restarting the timer scope does not
            // stop running work.
            val job = appScope.launch {
                when (val outcome = processor.process(itemId)) {
                    is ProcessOutcome.Retry -> scheduleItem(itemId, outcome.nextRetryAtEpochMs)
                    ProcessOutcome.Finished -> Unit
                }
            }
            // Runs on any completion, including cancel, to return the permit; removal is launched
            // because this handler cannot suspend.
            job.invokeOnCompletion {
                semaphore.release()
                appScope.launch {
                    mutex.withLock { if (activeJobs[itemId] === job) activeJobs.remove(itemId) }
                }
            }
            activeJobs[itemId] = job
        } finally {
            mutex.unlock()
        }
    }
    
    /**
     * Repeats until nothing runs and the store has nothing pending: joins running jobs first, else
     * sleeps to the earliest due time, e.g. next 10000 with now 7000 waits 3000 ms.
     */
    private suspend fun awaitDrained() {
        while (true) {
            val jobsSnapshot = mutex.withLock { activeJobs.values.toList() }
            if (jobsSnapshot.isNotEmpty()) {
                jobsSnapshot.joinAll()
                continue
            }
    
            val furtherRetries = store.pending()
            if (furtherRetries.isEmpty()) break
    
            val nextFireAt = furtherRetries.minOf { it.nextRetryAtEpochMs }
            val waitMs = nextFireAt - timeProvider.currentTimeMillis
            if (waitMs > 0) delay(waitMs)
            else yield()
        }
    }
    
    private fun restartItemScope() {
        itemScope.cancel()
        itemScope = newItemScope()
    }
    
    /**
     * A SupervisorJob under appScope's job means one failing timer does not cancel the others, but
     * cancelling appScope still cancels this scope.
     */
    private fun newItemScope(): CoroutineScope =
        CoroutineScope(appScope.coroutineContext + SupervisorJob(appScope.coroutineContext[Job]))
}
