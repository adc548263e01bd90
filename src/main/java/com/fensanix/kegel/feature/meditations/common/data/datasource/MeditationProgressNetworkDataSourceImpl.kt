/*
 * Wraps the meditation progress API so each remote call returns a Result holding a Failure instead
 * of throwing. It also hands session progress to a network request queue rather than calling the
 * API directly. The four request methods all go through the private runSuspendCatching helper,
 * which lets coroutine cancellation propagate and turns every other throwable into Err using the
 * default mapper. Enqueueing builds a queue task through the session progress task mapper and
 * returns nothing, so its outcome is up to the queue.
 */
package com.fensanix.kegel.feature.meditations.common.data.datasource

import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.core.networkqueue.data.queue.NetworkRequestQueue
import com.fensanix.kegel.feature.meditations.common.data.api.request.MeditationProgressRequest
import com.fensanix.kegel.feature.meditations.common.data.api.response.MeditationProgressResponse
import com.fensanix.kegel.feature.meditations.common.data.api.service.MeditationProgressApi
import com.fensanix.kegel.feature.meditations.common.data.mapper.MeditationSessionProgressTaskMapper
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.time.OffsetDateTime
import java.util.concurrent.CancellationException

internal class MeditationProgressNetworkDataSourceImpl(
    private val api: MeditationProgressApi,
    private val networkQueue: NetworkRequestQueue,
    private val sessionProgressTaskMapper: MeditationSessionProgressTaskMapper
) : MeditationProgressNetworkDataSource {

    override suspend fun sendMeditationProgress(
        request: MeditationProgressRequest
    ): Result<Unit, Failure> = runSuspendCatching {
        // The Result type is Unit, so the call counts as success whenever it returns without
        // throwing.
        api.sendMeditationProgress(request = request)
    }

    override suspend fun getMeditationProgress(
        userId: String
    ): Result<List<MeditationProgressResponse>, Failure> = runSuspendCatching {
        api.getMeditationProgress(userId = userId)
    }

    override suspend fun batchUpdateMeditationProgress(
        requests: List<MeditationProgressRequest>
    ): Result<Unit, Failure> = runSuspendCatching {
        api.batchUpdateMeditationProgress(requests = requests)
    }

    override suspend fun deleteMeditationProgress(
        userId: String
    ): Result<Unit, Failure> = runSuspendCatching {
        api.deleteMeditationProgress(userId = userId)
    }

    override suspend fun enqueueMeditationSessionProgress(
        userId: String,
        activityId: Int,
        createdAt: OffsetDateTime
    ) {
        // Unlike the API calls, this is not wrapped in runSuspendCatching, so anything thrown by
        // the mapper or the queue reaches the caller.
        networkQueue.enqueue(
            requestQueueTask = sessionProgressTaskMapper.toSessionProgressTask(
                userId = userId,
                activityId = activityId,
                createdAt = createdAt
            )
        )
    }

    // Runs the block, rethrowing cancellation and mapping any other throwable to a Failure.
    private inline fun <T> runSuspendCatching(
        mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper,
        block: () -> T
    ): Result<T, Failure> {
        // Because the helper is inline, the block can call suspend API functions. Catching
        // Throwable also catches cancellation, which is split out on the next step.
        val result: Result<T, Throwable> = try {
            Ok(block())
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation is rethrown rather than mapped, so a cancelled coroutine stops instead of
        // carrying on with an ordinary Failure.
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        return if (result.isErr) Err(mapper.map(result.error)) else Ok(result.value)
    }
}
