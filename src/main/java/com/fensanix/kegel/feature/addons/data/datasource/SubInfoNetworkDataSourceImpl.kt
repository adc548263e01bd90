/*
 * Fetches subscription info for one user and turns it into a Result. The API call and the response
 * mapping run inside a single try, and any throwable is captured as Err. Cancellation is then
 * rethrown, and all other errors are converted to Failure by the default mapper.
 */
package com.fensanix.kegel.feature.addons.data.datasource

import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.feature.addons.data.api.mapper.mapResponseToAddonsData
import com.fensanix.kegel.feature.addons.data.api.request.SubInfoRequestBody
import com.fensanix.kegel.feature.addons.data.api.service.SubInfoApi
import com.fensanix.kegel.feature.addons.data.model.AddonsData
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import java.util.concurrent.CancellationException

class SubInfoNetworkDataSourceImpl(
    private val api: SubInfoApi
) : SubInfoNetworkDataSource {
    override suspend fun getWebSubscriptionInfo(
        userId: String
    ): Result<AddonsData, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        // Catching Throwable here also traps errors thrown by mapResponseToAddonsData, not only
        // network errors, so both end up as Err.
        val result: Result<AddonsData, Throwable> = try {
            Ok(
                mapResponseToAddonsData(
                    api.postSubscriptionInfo(
                        SubInfoRequestBody(
                            userId = userId
                        )
                    )
                )
            )
        } catch (e: Throwable) {
            Err(e)
        }
        // Coroutine cancellation must propagate instead of becoming a failure
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        // Only the error side is converted; an Ok value passes through unchanged.
        return result.mapError { mapper.map(it) }
    }
}
