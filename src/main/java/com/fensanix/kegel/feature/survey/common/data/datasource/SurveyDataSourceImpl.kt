/*
 * Implements the survey data source over the Retrofit service. Each method runs its network call
 * inside try/catch, rethrows cancellation, and turns every other throwable into a Failure through
 * the default mapper. Both methods repeat the same sequence, so any change to error handling
 * belongs in both.
 */
package com.fensanix.kegel.feature.survey.common.data.datasource

import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.feature.survey.common.data.api.request.SurveyCheckRequest
import com.fensanix.kegel.feature.survey.common.data.api.request.SurveyMarkCompletedRequest
import com.fensanix.kegel.feature.survey.common.data.api.response.SurveyCheckResponse
import com.fensanix.kegel.feature.survey.common.data.api.service.SurveyApi
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import java.util.concurrent.CancellationException

class SurveyDataSourceImpl(
    private val surveyApi: SurveyApi,
) : SurveyDataSource {

    override suspend fun getSurvey(
        request: SurveyCheckRequest,
    ): Result<SurveyCheckResponse, Failure> {
        // The mapper is a fixed default object rather than a constructor parameter, so it cannot
        // be replaced through injection.
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        // Catching Throwable also catches coroutine cancellation, which the check below separates
        // out.
        val result: Result<SurveyCheckResponse, Throwable> = try {
            Ok(surveyApi.getSurvey(request))
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation must propagate instead of being turned into a failure
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        // An Ok passes through unchanged. An Err, such as an I/O exception, becomes whatever
        // Failure mapper.map returns.
        return result.mapError { mapper.map(it) }
    }

    override suspend fun markSurveyAsCompleted(
        request: SurveyMarkCompletedRequest,
    ): Result<Unit, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        val result: Result<Unit, Throwable> = try {
            surveyApi.markSurveyAsCompleted(request)
            // Ok(Unit) is built only after the call returns, so a throw from the call always ends
            // up in Err.
            Ok(Unit)
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation must propagate instead of being turned into a failure
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        return result.mapError { mapper.map(it) }
    }
}
