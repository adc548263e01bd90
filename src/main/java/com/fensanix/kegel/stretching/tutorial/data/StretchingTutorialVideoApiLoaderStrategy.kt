/*
 * Fetches stretching tutorial videos for the info-video loader and turns the outcome into a
 * Result. A successful call is wrapped in Ok. Any thrown Throwable is turned into a Failure by
 * DefaultThrowableToFailureMapper, except CancellationException, which is rethrown.
 */
package com.fensanix.kegel.stretching.tutorial.data

import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import com.fensanix.kegel.feature.info.data.datasource.api.service.InfoVideoApiLoaderStrategy
import com.fensanix.kegel.stretching.tutorial.data.api.StretchingTutorialVideoApi
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.util.concurrent.CancellationException

class StretchingTutorialVideoApiLoaderStrategy(
    private val tutorialApi: StretchingTutorialVideoApi
) : InfoVideoApiLoaderStrategy {

    override suspend fun getInfoVideos(): Result<InfoVideoResponse, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        // Catching into a Result of Throwable first lets the cancellation check run before
        // anything is mapped.
        val result: Result<InfoVideoResponse, Throwable> = try {
            Ok(tutorialApi.getTutorialVideos())
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation must propagate instead of being turned into a failure
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        // For example, an IOException from the API becomes Err(mapper.map(e)), while a response
        // becomes Ok(response).
        return if (result.isErr) Err(mapper.map(result.error)) else Ok(result.value)
    }

}
