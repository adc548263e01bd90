/*
 * Wraps each StretchingProgressApi call so that its exceptions come back as Err values carrying a
 * Failure. Every method follows the same sequence: run the call inside try, capture any Throwable
 * as Err, rethrow it if it is a CancellationException, then convert the remaining error through
 * DefaultThrowableToFailureMapper. Success values pass through unchanged.
 */
package com.fensanix.kegel.stretching.common.data.datasource

import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.stretching.common.data.api.request.StretchingProgressRequest
import com.fensanix.kegel.stretching.common.data.api.response.StretchingProgressResponse
import com.fensanix.kegel.stretching.common.data.api.service.StretchingProgressApi
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import java.util.concurrent.CancellationException

/**
 * Holds only the api; no state is kept between calls.
 */
class StretchingProgressNetworkDataSourceImpl(
    private val api: StretchingProgressApi,
) : StretchingProgressNetworkDataSource {
    override suspend fun sendStretchingProgress(request: StretchingProgressRequest): Result<Unit, Failure> {
        // Fixed to DefaultThrowableToFailureMapper, so that object decides which Failure comes
        // back for a given Throwable.
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        // Catching Throwable covers HTTP errors, IO errors and cancellation alike, so the check
        // below must pull cancellation out before mapping.
        val result: Result<Unit, Throwable> = try {
            api.sendStretchingProgress(request)
            Ok(Unit)
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation must propagate instead of being turned into a failure
        if (result.isErr && result.error is CancellationException) throw result.error
        // mapError leaves Ok untouched and converts only the Err side; for example, an IOException
        // becomes whatever Failure the mapper returns for it.
        return result.mapError { mapper.map(it) }
    }

    override suspend fun getStretchingProgress(userId: String): Result<List<StretchingProgressResponse>, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        val result: Result<List<StretchingProgressResponse>, Throwable> = try {
            // The response list is wrapped as is, so an empty list is still Ok.
            Ok(api.getStretchingProgress(userId))
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation must propagate instead of being turned into a failure
        if (result.isErr && result.error is CancellationException) throw result.error
        return result.mapError { mapper.map(it) }
    }

    override suspend fun batchUpdateStretchingProgress(requests: List<StretchingProgressRequest>): Result<Unit, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        val result: Result<Unit, Throwable> = try {
            // The whole list goes in one request, so a failure yields a single Err for the batch,
            // not one per item.
            api.batchUpdateStretchingProgress(requests)
            Ok(Unit)
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation must propagate instead of being turned into a failure
        if (result.isErr && result.error is CancellationException) throw result.error
        return result.mapError { mapper.map(it) }
    }

    override suspend fun deleteStretchingProgress(userId: String): Result<Unit, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        val result: Result<Unit, Throwable> = try {
            // The API call returns Unit, so success yields Ok(Unit) with no data.
            api.deleteStretchingProgress(userId)
            Ok(Unit)
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation must propagate instead of being turned into a failure
        if (result.isErr && result.error is CancellationException) throw result.error
        return result.mapError { mapper.map(it) }
    }
}
