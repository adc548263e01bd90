/*
 * Loads the info video list from the how-it-works endpoint and wraps the outcome in a Result, so
 * callers receive either the response or a Failure instead of a thrown exception. Every throwable
 * from the call is caught first; cancellation is then rethrown, and any other error is mapped by
 * DefaultThrowableToFailureMapper.
 */
package com.fensanix.kegel.stretching.whatisstetching.data

import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import com.fensanix.kegel.feature.info.data.datasource.api.service.InfoVideoApiLoaderStrategy
import com.fensanix.kegel.stretching.whatisstetching.data.api.StretchingHowItWorksVideoApi
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError

import java.util.concurrent.CancellationException

class StretchingHowItWorksVideoApiLoaderStrategy(
    private val howItWorksApi: StretchingHowItWorksVideoApi,
) : InfoVideoApiLoaderStrategy {

    override suspend fun getInfoVideos(): Result<InfoVideoResponse, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        // Catching Throwable here also catches coroutine cancellation, which is why the check
        // below is needed.
        val result: Result<InfoVideoResponse, Throwable> = try {
            Ok(howItWorksApi.getHowItWorksVideos())
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation is propagated instead of being turned into a failure
        if (result.isErr && result.error is CancellationException) {
            // If it were swallowed, the calling coroutine would carry on as though the load had
            // only failed.
            throw result.error
        }
        // An Ok response passes through unchanged; only the error side is converted to a Failure.
        return result.mapError { mapper.map(it) }
    }
}
