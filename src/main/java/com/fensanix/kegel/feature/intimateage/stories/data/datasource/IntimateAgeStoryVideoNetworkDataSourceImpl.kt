/*
 * Calls the story video API and converts any thrown error into a Failure through the default
 * mapper. On success it returns Ok with the response.
 */
package com.fensanix.kegel.feature.intimateage.stories.data.datasource

import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import com.fensanix.kegel.feature.intimateage.stories.data.api.IntimateAgeStoryVideoApi
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import java.util.concurrent.CancellationException

internal class IntimateAgeStoryVideoNetworkDataSourceImpl(
    private val api: IntimateAgeStoryVideoApi,
) : IntimateAgeStoryVideoNetworkDataSource {
    override suspend fun getStoryVideos(): Result<InfoVideoResponse, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        // Throwable is caught broadly, so every error, including cancellation, is first held in
        // the Result.
        val result: Result<InfoVideoResponse, Throwable> = try {
            Ok(api.getStoryVideos())
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation must propagate instead of being mapped to a failure
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        // Only the error side is mapped, and an Ok passes through unchanged.
        return result.mapError { mapper.map(it) }
    }
}
