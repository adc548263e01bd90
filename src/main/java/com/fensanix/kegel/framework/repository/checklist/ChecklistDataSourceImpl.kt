/*
 * Wraps the checklist API calls so that each returns a Result instead of throwing. A successful
 * call's value becomes Ok, and any Throwable is caught as Err. A CancellationException is then
 * rethrown, and every other error is turned into a Failure by the default mapper. Both methods
 * follow these same steps and share no state.
 */
package com.fensanix.kegel.framework.repository.checklist

import com.fensanix.kegel.api.ChecklistApi
import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import java.util.concurrent.CancellationException
import okhttp3.ResponseBody

class ChecklistDataSourceImpl(
    private val checklistApi: ChecklistApi,
) : ChecklistDataSource {

    override suspend fun getChecklistVideos(): Result<InfoVideoResponse, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        // Catching Throwable also catches coroutine cancellation, so the check below must rethrow
        // it before mapping.
        val result: Result<InfoVideoResponse, Throwable> = try {
            Ok(checklistApi.getChecklistVideos())
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation is propagated instead of being turned into a failure
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        // mapError leaves an Ok untouched and only converts the Throwable held by an Err.
        return result.mapError { mapper.map(it) }
    }

    /**
     * Hands back the raw response body; this method neither reads nor closes it.
     */
    override suspend fun getChecklistBillingVideos(billingName: String): Result<ResponseBody, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        val result: Result<ResponseBody, Throwable> = try {
            Ok(checklistApi.getChecklistBillingVideos(billingName))
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation is propagated instead of being turned into a failure
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        return result.mapError { mapper.map(it) }
    }

}
