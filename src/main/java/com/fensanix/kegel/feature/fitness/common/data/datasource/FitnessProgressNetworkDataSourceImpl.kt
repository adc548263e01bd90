/*
 * Adapts FitnessProgressApi to the Result-returning data source contract. Each method runs the API
 * call inside try/catch and holds the outcome as a Result with a Throwable error. It then rethrows
 * coroutine cancellation so the caller's scope still cancels, and only after that turns any other
 * throwable into a Failure through DefaultThrowableToFailureMapper. The four methods repeat this
 * sequence and differ only in the API call and the value they return.
 */
package com.fensanix.kegel.feature.fitness.common.data.datasource

import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.feature.fitness.common.data.api.request.FitnessProgressRequest
import com.fensanix.kegel.feature.fitness.common.data.api.response.FitnessProgressResponse
import com.fensanix.kegel.feature.fitness.common.data.api.service.FitnessProgressApi
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import java.util.concurrent.CancellationException

/**
 * Only holds the API, so no state is shared between calls.
 */
class FitnessProgressNetworkDataSourceImpl(
    private val api: FitnessProgressApi
) : FitnessProgressNetworkDataSource {
    override suspend fun sendFitnessProgress(
        request: FitnessProgressRequest
    ): Result<Unit, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        // Catching Throwable also traps CancellationException, which is why the check below must
        // run before mapping.
        val result: Result<Unit, Throwable> = try {
            api.sendFitnessProgress(request)
            // Reached only when the call returned without throwing.
            Ok(Unit)
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation is propagated instead of being reported as a failure
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        // mapError leaves Ok untouched; for Err, for example an HTTP error thrown by Retrofit, the
        // mapper decides which Failure is returned.
        return result.mapError { mapper.map(it) }
    }

    override suspend fun getFitnessProgress(
        userId: String
    ): Result<List<FitnessProgressResponse>, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        val result: Result<List<FitnessProgressResponse>, Throwable> = try {
            // An empty list from the server is still Ok.
            Ok(api.getFitnessProgress(userId))
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation is propagated instead of being reported as a failure
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        return result.mapError { mapper.map(it) }
    }

    override suspend fun batchUpdateFitnessProgress(
        requests: List<FitnessProgressRequest>
    ): Result<Unit, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        val result: Result<Unit, Throwable> = try {
            // All requests go in one call, so a single error yields one Err for the whole batch.
            api.batchUpdateFitnessProgress(requests)
            Ok(Unit)
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation is propagated instead of being reported as a failure
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        return result.mapError { mapper.map(it) }
    }

    override suspend fun deleteFitnessProgress(
        userId: String
    ): Result<Unit, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        val result: Result<Unit, Throwable> = try {
            api.deleteFitnessProgress(userId)
            Ok(Unit)
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation is propagated instead of being reported as a failure
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        // Unlike getFitnessProgress, the Ok value here carries no data and only signals success.
        return result.mapError { mapper.map(it) }
    }
}
