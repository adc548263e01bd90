/*
 * Implements the network data source by delegating each call to the Retrofit API and turning
 * thrown errors into Failure values. Every method keeps the same order: run the API call inside
 * runCatching, rethrow a CancellationException so the calling coroutine still cancels, then map
 * any remaining throwable through DefaultThrowableToFailureMapper. Success values pass through
 * untouched, so an empty list from the server stays an empty Ok.
 */
package com.fensanix.kegel.feature.progresstracker.common.data.datasource

import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.feature.progresstracker.common.data.api.request.ProgressTrackerRequest
import com.fensanix.kegel.feature.progresstracker.common.data.api.response.ProgressTrackerResponse
import com.fensanix.kegel.feature.progresstracker.common.data.api.service.ProgressTrackerApi
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.runCatching
import java.util.concurrent.CancellationException

class ProgressTrackerNetworkDataSourceImpl(
    private val api: ProgressTrackerApi,
) : ProgressTrackerNetworkDataSource {

    override suspend fun sendProgressTracker(
        request: ProgressTrackerRequest,
    ): Result<Unit, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        val result = runCatching {
            api.sendProgressTracker(request)
        }
        // Cancellation must propagate instead of becoming a Failure
        if (result.isErr && result.error is CancellationException) throw result.error
        // mapError leaves an Ok untouched, so the mapper runs only for errors that are not
        // cancellations.
        return result.mapError { mapper.map(it) }
    }

    override suspend fun getProgressTracker(
        userId: String,
    ): Result<List<ProgressTrackerResponse>, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        val result = runCatching {
            api.getProgressTracker(userId)
        }
        // Coroutine cancellation is the java.util.concurrent exception that kotlinx coroutines
        // aliases, so this check also matches it.
        if (result.isErr && result.error is CancellationException) throw result.error
        return result.mapError { mapper.map(it) }
    }

    override suspend fun batchUpdateProgressTracker(
        requests: List<ProgressTrackerRequest>,
    ): Result<Unit, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        val result = runCatching {
            // The whole list goes in one request, so a failure yields a single Failure for the
            // batch, with no per-item result.
            api.batchUpdateProgressTracker(requests)
        }
        if (result.isErr && result.error is CancellationException) throw result.error
        return result.mapError { mapper.map(it) }
    }

    override suspend fun deleteProgressTracker(
        userId: String
    ): Result<Unit, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        val result = runCatching {
            // With a Unit body, Ok only means the call finished without throwing.
            api.deleteProgressTracker(userId)
        }
        if (result.isErr && result.error is CancellationException) throw result.error
        return result.mapError { mapper.map(it) }
    }
}
