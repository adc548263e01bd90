/*
 * Runs one stored network task through the executor and records the result in the store. Success,
 * client errors and invalid URLs end the task at once. Server, network and timeout failures go to
 * retryOrDrop, which suspends the task when the retry policy refuses or schedules another try with
 * exponential backoff. The returned ProcessOutcome tells the caller whether and when to run the
 * task again.
 */
package com.fensanix.kegel.core.networkqueue.data.processor

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.networkqueue.data.api.ExecutionResult
import com.fensanix.kegel.core.networkqueue.data.api.NetworkQueueRequestExecutor
import com.fensanix.kegel.core.networkqueue.data.model.NetworkTask
import com.fensanix.kegel.core.networkqueue.data.store.NetworkQueueTaskStore
import com.fensanix.kegel.core.networkqueue.domain.model.NetworkQueueDropReason
import kotlin.math.min
import kotlin.math.pow

internal class NetworkQueueProcessorImpl(
    private val store: NetworkQueueTaskStore,
    private val executor: NetworkQueueRequestExecutor,
    private val timeProvider: TimeProvider,
) : NetworkQueueProcessor {

    override suspend fun process(itemId: String): ProcessOutcome {
        // A missing task counts as finished, so the caller does not reschedule it.
        val task = store.get(itemId) ?: return ProcessOutcome.Finished

        return when (val result = executor.execute(task)) {
            is ExecutionResult.Success -> {
                store.markSucceeded(task)
                ProcessOutcome.Finished
            }

            is ExecutionResult.ClientError -> {
                // The attempt count is raised even though this branch never retries, so the stored
                // record counts this try.
                val attempt = task.attempt + 1
                store.markFailed(
                    task = task,
                    attempt = attempt,
                    httpCode = result.code,
                    cause = null,
                    reason = NetworkQueueDropReason.ClientError,
                )
                ProcessOutcome.Finished
            }

            is ExecutionResult.ServerError -> {
                retryOrDrop(task, httpCode = result.code, throwable = null)
            }

            is ExecutionResult.Network -> {
                retryOrDrop(task, httpCode = null, throwable = result.cause)
            }

            is ExecutionResult.Timeout -> {
                retryOrDrop(task, httpCode = null, throwable = result.cause)
            }

            ExecutionResult.InvalidUrl -> {
                store.markDropped(task, NetworkQueueDropReason.InvalidUrl(task.baseUrl))
                ProcessOutcome.Finished
            }
        }
    }

    private suspend fun retryOrDrop(
        task: NetworkTask,
        httpCode: Int?,
        throwable: Throwable?,
    ): ProcessOutcome {
        val attempt = task.attempt + 1
        val policy = task.retryPolicy

        // The policy is given the raised attempt, so it counts this try.
        if (!policy.shouldRetry(attempt)) {
            store.markSuspended(
                task = task,
                attempt = attempt,
                httpCode = httpCode,
                cause = throwable,
            )
            return ProcessOutcome.Finished
        }

        val delay = backoffMs(attempt)
        // An absolute epoch time, stored on the task and also returned so the caller can schedule
        // the next run.
        val nextRetryAt = timeProvider.currentTimeMillis + delay

        store.markRetrying(
            task = task,
            attempt = attempt,
            nextRetryAtEpochMs = nextRetryAt,
            httpCode = httpCode,
            cause = throwable,
        )
        return ProcessOutcome.Retry(nextRetryAtEpochMs = nextRetryAt)
    }

    private fun backoffMs(attempt: Int): Long {
        // Doubles from one second: attempt 1 gives 1000 ms, attempt 2 gives 2000 and attempt 3
        // gives 4000. From attempt 7 (64000) the 60000 ms cap applies.
        val raw = (ONE_SEC_MS * 2.0.pow(attempt - 1)).toLong()
        return min(raw, TIMEOUT_MS)
    }

    companion object {
        const val ONE_SEC_MS = 1000L
        const val TIMEOUT_MS = 60_000L
    }
}
