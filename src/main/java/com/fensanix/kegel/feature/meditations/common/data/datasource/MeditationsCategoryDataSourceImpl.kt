/*
 * Fetches meditation category data from the API and returns it as a Result, so ordinary errors
 * come back as Err. It uses its own copy of the runSuspendCatching helper: the call runs inside a
 * try, cancellation is rethrown, and any other throwable goes through
 * DefaultThrowableToFailureMapper.
 */
package com.fensanix.kegel.feature.meditations.common.data.datasource

import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.feature.meditations.common.data.api.response.MeditationCategoriesResponse
import com.fensanix.kegel.feature.meditations.common.data.api.service.MeditationsApi
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.util.concurrent.CancellationException

internal class MeditationsCategoryDataSourceImpl(
    private val meditationsApi: MeditationsApi
) : MeditationsCategoryDataSource {

    override suspend fun getMeditationCategories(): Result<MeditationCategoriesResponse, Failure> {
        return runSuspendCatching {
            meditationsApi.getCategoryData()
        }
    }

    // Runs the block, rethrowing cancellation and mapping any other throwable to a Failure.
    private inline fun <T> runSuspendCatching(
        mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper,
        block: () -> T
    ): Result<T, Failure> {
        val result: Result<T, Throwable> = try {
            Ok(block())
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation has to escape here, or mapping it to a Failure would hide the cancellation
        // from the coroutine.
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        // Only errors other than cancellation reach the mapper. A successful value is wrapped
        // again because the error type changes from Throwable to Failure.
        return if (result.isErr) Err(mapper.map(result.error)) else Ok(result.value)
    }
}
