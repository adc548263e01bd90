/*
 * Wraps calls to IntimateAgeApi so callers get a Result with a Failure instead of an exception.
 * Each method runs its API call through runCatchingCancellable, then turns any caught throwable
 * into a Failure with DefaultThrowableToFailureMapper. getRecap and getUserAge also convert
 * responses into data models. Coroutine cancellation is rethrown rather than captured. The only
 * state held is the api.
 */
package com.fensanix.kegel.feature.intimateage.common.data.datasource

import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.intimateage.age.data.mapper.mapIntimateAgeUserAgeResponseToData
import com.fensanix.kegel.feature.intimateage.age.data.model.IntimateAgeUserAgeData
import com.fensanix.kegel.feature.intimateage.common.data.api.request.IntimateAgeMeasureRequest
import com.fensanix.kegel.feature.intimateage.common.data.api.request.IntimateAgeQuizRequest
import com.fensanix.kegel.feature.intimateage.common.data.api.request.IntimateAgeResetProgressRequest
import com.fensanix.kegel.feature.intimateage.common.data.api.response.IntimateAgeStepResponse
import com.fensanix.kegel.feature.intimateage.common.data.api.response.recap.IntimateAgeRecapTypeDto
import com.fensanix.kegel.feature.intimateage.common.data.api.service.IntimateAgeApi
import com.fensanix.kegel.feature.intimateage.recap.common.data.mapper.mapIntimateAgeRecapResponseToData
import com.fensanix.kegel.feature.intimateage.recap.common.data.model.IntimateAgeRecapData
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal class IntimateAgeNetworkDataSourceImpl(
    private val api: IntimateAgeApi,
) : IntimateAgeNetworkDataSource {

    override suspend fun getStep(userId: String): Result<IntimateAgeStepResponse, Failure> {
        return runCatchingCancellable { api.getStep(userId) }
            .mapError { throwable -> DefaultThrowableToFailureMapper.map(throwable) }
    }

    override suspend fun resetProgress(request: IntimateAgeResetProgressRequest): Result<Unit, Failure> {
        return runCatchingCancellable { api.resetProgress(request) }
            .mapError { throwable -> DefaultThrowableToFailureMapper.map(throwable) }
    }

    override suspend fun postQuiz(request: IntimateAgeQuizRequest): Result<Unit, Failure> {
        // The empty map block drops whatever postQuiz returns, so success is reported as Unit.
        return runCatchingCancellable { api.postQuiz(request) }.map { }
            .mapError { throwable -> DefaultThrowableToFailureMapper.map(throwable) }
    }

    override suspend fun postMeasure(request: IntimateAgeMeasureRequest): Result<Unit, Failure> {
        return runCatchingCancellable { api.postMeasure(request) }.map { }
            .mapError { throwable -> DefaultThrowableToFailureMapper.map(throwable) }
    }

    override suspend fun getRecap(
        userId: String,
        type: IntimateAgeRecapTypeDto
    ): Result<IntimateAgeRecapData, Failure> {
        // Response conversion runs in map after the try block, so only the API call itself is
        // wrapped.
        return runCatchingCancellable { api.getRecap(userId, type) }
            .map(::mapIntimateAgeRecapResponseToData)
            .mapError { throwable -> DefaultThrowableToFailureMapper.map(throwable) }
    }

    override suspend fun getUserAge(userId: String): Result<IntimateAgeUserAgeData?, Failure> {
        // This call returns the raw response rather than throwing on error status, so the check
        // below is needed to route non-2xx replies through the same failure mapping as the other
        // methods.
        return runCatchingCancellable {
            val response = api.getUserAge(userId)
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            // A successful response with no body gives Ok(null), not a Failure.
            response.body()
        }.mapError { throwable -> DefaultThrowableToFailureMapper.map(throwable) }
            .map { body -> body?.let(::mapIntimateAgeUserAgeResponseToData) }
    }

    /**
     * Being inline lets block call suspend functions of the calling method. Any Throwable is
     * caught, not only exceptions.
     */
    private inline fun <V> runCatchingCancellable(block: () -> V): Result<V, Throwable> {
        val result: Result<V, Throwable> = try {
            Ok(block())
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation has to reach the coroutine instead of turning into a failure
        if (result.isErr && result.error is CancellationException) {
            // Kotlin's coroutine CancellationException is an alias of this java.util.concurrent
            // class on the JVM, so the check covers coroutine cancellation.
            throw result.error
        }
        return result
    }
}
