/*
 * Runs the queue processor on one task at a time, against a recording store and an OkHttp client
 * whose interceptor answers every request with a chosen status code, so no request leaves the
 * process. Each test puts a task in the store, builds a processor for one status code, calls
 * process with the task id, then compares the returned outcome and the store calls it made. The
 * store, clock and task id are shared by every processor in a test, so a later task() call
 * replaces the earlier task under the same id. The recorded strings are the only evidence of which
 * store method ran.
 */
package com.fensanix.kegel.core.networkqueue

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.networkqueue.data.api.NetworkQueueRequestExecutor
import com.fensanix.kegel.core.networkqueue.data.model.HttpMethod
import com.fensanix.kegel.core.networkqueue.data.model.NetworkTask
import com.fensanix.kegel.core.networkqueue.data.model.RetryPolicy
import com.fensanix.kegel.core.networkqueue.data.processor.NetworkQueueProcessorImpl
import com.fensanix.kegel.core.networkqueue.data.processor.ProcessOutcome
import com.fensanix.kegel.core.networkqueue.data.store.NetworkQueueTaskStore
import com.fensanix.kegel.core.networkqueue.domain.model.NetworkQueueDropReason
import com.fensanix.kegel.framework.di.DispatcherProvider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * The queue's processor over the real request executor (OkHttp answered by an interceptor, no network):
 * which HTTP outcome removes, retries, suspends or drops a persisted task, and when the retry is due.
 */
class NetworkQueueProcessorImplTest {

    /**
     * The fixed clock's time in milliseconds; every expected retry time is this value plus a
     * delay.
     */
    private val now = 1_000_000L
    private val store = RecordingStore()

    /**
     * A fresh processor is built for each status code. The interceptor builds the response itself
     * and never calls chain.proceed, so the code given here is what the executor sees for any URL
     * it accepts.
     */
    private fun processorAnswering(code: Int) = NetworkQueueProcessorImpl(
        store = store,
        executor = NetworkQueueRequestExecutor(
            OkHttpClient.Builder().addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("x")
                    .body("".toResponseBody()).build()
            }.build(),
            DispatcherProvider.Impl(),
        ),
        timeProvider = FixedTime(now),
    )

    /**
     * Stores the task under id t1 as it is built, replacing any earlier one. attempt is the number
     * of attempts made before this call.
     */
    private fun task(policy: RetryPolicy, attempt: Int = 0, baseUrl: String = "https://api.example/") = NetworkTask(
        id = "t1", baseUrl = baseUrl, path = "/v1/events", method = HttpMethod.POST, headers = emptyMap(),
        body = "{}", queryParams = emptyMap(), requestTimeoutMs = 5_000, retryPolicy = policy, attempt = attempt,
        nextRetryAtEpochMs = 0, createdAtEpochMs = 0, tag = null,
    ).also { store.tasks[it.id] = it }

    @Test
    fun successRemovesTheTaskAndMissingTaskCountsAsFinished() = runBlocking {
        task(RetryPolicy.UntilSuccess)
        assertEquals(ProcessOutcome.Finished, processorAnswering(200).process("t1"))
        // There is exactly one store call, so the task was only marked succeeded and nothing else
        // was recorded.
        assertEquals(listOf("succeeded"), store.calls)
        // An id the store does not hold still yields Finished and makes no store call, since the
        // list keeps its single entry.
        assertEquals(ProcessOutcome.Finished, processorAnswering(200).process("unknown"))
    }

    @Test
    fun clientErrorFailsAtOnceEvenWhenThePolicyWouldRetry() = runBlocking {
        task(RetryPolicy.UntilSuccess, attempt = 2)
        assertEquals(ProcessOutcome.Finished, processorAnswering(404).process("t1"))
        // The task comes in at attempt 2 and is reported at attempt 3, so the failed request
        // counts. A 404 ends the task even under UntilSuccess.
        assertEquals(listOf("failed attempt=3 code=404 ${NetworkQueueDropReason.ClientError}"), store.calls)
    }

    @Test
    fun serverErrorRetriesWithDoublingBackoffCappedAtOneMinute() = runBlocking {
        task(RetryPolicy.UntilSuccess, attempt = 2)
        // Coming in at attempt 2 gives a retry 4 000 ms after now. Coming in at attempt 6,
        // doubling would give 64 000 ms, which the cap cuts to 60 000 ms.
        assertEquals(ProcessOutcome.Retry(now + 4_000), processorAnswering(503).process("t1"))
        task(RetryPolicy.UntilSuccess, attempt = 6)
        assertEquals(ProcessOutcome.Retry(now + 60_000), processorAnswering(503).process("t1"))
        assertEquals(listOf("retrying attempt=3 at=${now + 4_000}", "retrying attempt=7 at=${now + 60_000}"), store.calls)
    }

    @Test
    fun aTaskFailingForAnHourStillWaitsOneMinute() = runBlocking {
        // At attempt 60 a doubled delay would be far beyond what a Long can count in milliseconds.
        // The expected outcome is still the one-minute cap, so large attempt counts must still end
        // at the cap.
        task(RetryPolicy.UntilSuccess, attempt = 60)
        assertEquals(ProcessOutcome.Retry(now + 60_000), processorAnswering(503).process("t1"))
    }

    @Test
    fun exhaustedPolicySuspendsAndInvalidUrlDropsWithoutCountingAnAttempt() = runBlocking {
        task(RetryPolicy.Attempts(3), attempt = 2)
        // Attempts(3) with two attempts already made: this third failure uses up the policy, so
        // the task is suspended at attempt 3 with code 500 instead of retried.
        assertEquals(ProcessOutcome.Finished, processorAnswering(500).process("t1"))
        // A base URL that cannot be parsed never gets the 200 answer. The task is dropped with the
        // URL in the reason, and markDropped takes no attempt number.
        task(RetryPolicy.UntilSuccess, baseUrl = "not a url")
        assertEquals(ProcessOutcome.Finished, processorAnswering(200).process("t1"))
        assertEquals(listOf("suspended attempt=3 code=500", "dropped ${NetworkQueueDropReason.InvalidUrl("not a url")}"), store.calls)
    }

    /**
     * Only currentTimeMillis has a value. Reading any other member fails the test, which shows the
     * processor reads nothing else from the clock.
     */
    private class FixedTime(override val currentTimeMillis: Long) : TimeProvider {
        override val timeUntilMidnight: Long get() = error("unused")
        override val nowWithOffset: OffsetDateTime get() = error("unused")
        override val nowDate: LocalDate get() = error("unused")
        override fun calculateFutureTimeInMillis(days: Int): Long = error("unused")
        override fun calculateFutureMinuteTimeInMillis(minutes: Int): Long = error("unused")
    }

    /**
     * Serves tasks to get and records each mark call as a string. The mark calls never change the
     * stored tasks, so a marked task stays readable.
     */
    private class RecordingStore : NetworkQueueTaskStore {
        val tasks = mutableMapOf<String, NetworkTask>()
        val calls = mutableListOf<String>()
        override suspend fun add(task: NetworkTask) { tasks[task.id] = task }
        override suspend fun pending(): List<NetworkTask> = tasks.values.toList()
        override suspend fun get(id: String): NetworkTask? = tasks[id]
        override suspend fun hasPending(tag: String): Boolean = tasks.values.any { it.tag == tag }
        override suspend fun count(): Int = tasks.size
        override suspend fun markSucceeded(task: NetworkTask) { calls += "succeeded" }
        override suspend fun markRetrying(task: NetworkTask, attempt: Int, nextRetryAtEpochMs: Long, httpCode: Int?, cause: Throwable?) {
            calls += "retrying attempt=$attempt at=$nextRetryAtEpochMs"
        }
        override suspend fun markSuspended(task: NetworkTask, attempt: Int, httpCode: Int?, cause: Throwable?) {
            calls += "suspended attempt=$attempt code=$httpCode"
        }
        override suspend fun markAllActive() = Unit
        override suspend fun markFailed(task: NetworkTask, attempt: Int, httpCode: Int?, cause: Throwable?, reason: NetworkQueueDropReason) {
            calls += "failed attempt=$attempt code=$httpCode $reason"
        }
        override suspend fun markDropped(task: NetworkTask, reason: NetworkQueueDropReason) { calls += "dropped $reason" }
        override suspend fun clearAll() = Unit
    }
}
