/*
 * Loads info videos from the sexology API and returns them as Ok, or turns any thrown error into a
 * Failure through the default mapper. The call is wrapped in try/catch so that every Throwable,
 * cancellation included, is first captured as an Err; cancellation is then rethrown before the
 * mapping step.
 */
package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.api.SexologyInfoVideoApi
import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import com.fensanix.kegel.feature.info.data.datasource.api.service.InfoVideoApiLoaderStrategy
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getError
import com.github.michaelbull.result.mapError
import java.util.concurrent.CancellationException

class SexologyInfoVideoApiLoaderStrategy(
    private val sexologyApi: SexologyInfoVideoApi,
) : InfoVideoApiLoaderStrategy {
    override suspend fun getInfoVideos(): Result<InfoVideoResponse, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        // Catching Throwable also wraps Errors and coroutine cancellation, which on the JVM is
        // this java.util.concurrent type, so the check below is what lets a cancelled caller stop.
        val response: Result<InfoVideoResponse, Throwable> = try {
            Ok(sexologyApi.getInfoVideos())
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation must propagate instead of being mapped to a failure
        val error = response.getError()
        if (error is CancellationException) {
            throw error
        }
        // Only the Err branch is mapped; an Ok value passes through unchanged.
        return response.mapError { mapper.map(it) }
    }
}
