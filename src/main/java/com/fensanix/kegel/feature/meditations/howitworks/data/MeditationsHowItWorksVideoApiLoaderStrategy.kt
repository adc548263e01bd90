/*
 * Loads the how-it-works video list for the shared info-video loading path. It runs the network
 * call, captures any thrown exception as an error Result, rethrows coroutine cancellation, and
 * converts every other error into a Failure so that callers never see exceptions.
 */
package com.fensanix.kegel.feature.meditations.howitworks.data

import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import com.fensanix.kegel.feature.info.data.datasource.api.service.InfoVideoApiLoaderStrategy
import com.fensanix.kegel.feature.meditations.howitworks.data.api.MeditationsHowItWorksVideoApi
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError

import java.util.concurrent.CancellationException

class MeditationsHowItWorksVideoApiLoaderStrategy(
    private val howItWorksApi: MeditationsHowItWorksVideoApi,
) : InfoVideoApiLoaderStrategy {

    override suspend fun getInfoVideos(): Result<InfoVideoResponse, Failure> {
        // A fixed default mapper is used rather than an injected one, so every failure is
        // classified the same way.
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        // Catching Throwable also captures cancellation, which is why the next check has to pick
        // it back out.
        val result: Result<InfoVideoResponse, Throwable> = try {
            Ok(howItWorksApi.getHowItWorksVideos())
        } catch (e: Throwable) {
            Err(e)
        }
        // Coroutine cancellation must propagate instead of becoming a failure
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        // Only non-cancellation errors reach this point; a successful response passes through
        // unchanged.
        return result.mapError { mapper.map(it) }
    }
}
