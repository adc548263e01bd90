/*
 * Data-access contract for surveys. It wraps the two survey network calls so callers receive a
 * Result carrying a Failure rather than a thrown exception.
 */
package com.fensanix.kegel.feature.survey.common.data.datasource

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.survey.common.data.api.request.SurveyCheckRequest
import com.fensanix.kegel.feature.survey.common.data.api.request.SurveyMarkCompletedRequest
import com.fensanix.kegel.feature.survey.common.data.api.response.SurveyCheckResponse
import com.github.michaelbull.result.Result

interface SurveyDataSource {

    /**
     * Ok carries the server's response to the check request. Err carries the mapped Failure.
     */
    suspend fun getSurvey(request: SurveyCheckRequest): Result<SurveyCheckResponse, Failure>

    /**
     * Ok(Unit) means the call completed without throwing.
     */
    suspend fun markSurveyAsCompleted(request: SurveyMarkCompletedRequest): Result<Unit, Failure>
}
