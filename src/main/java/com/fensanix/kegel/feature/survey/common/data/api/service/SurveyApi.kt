/*
 * Declares the Retrofit service for in-app survey screens. One POST sends a check request and
 * parses a survey response, and a second POST reports the survey as shown and returns nothing.
 */
package com.fensanix.kegel.feature.survey.common.data.api.service

import com.fensanix.kegel.feature.survey.common.data.api.request.SurveyCheckRequest
import com.fensanix.kegel.feature.survey.common.data.api.request.SurveyMarkCompletedRequest
import com.fensanix.kegel.feature.survey.common.data.api.response.SurveyCheckResponse
import retrofit2.http.Body
import retrofit2.http.POST

private const val API = "/api/"
private const val INAPP_SCREEN = "inapp-screen/"
private const val CHECK = "check"
private const val MARK_SHOWN = "mark-shown"
/**
 * The constants join into "/api/inapp-screen/check". The leading slash makes Retrofit resolve the
 * path from the host root of the base URL.
 */
private const val CHECK_SURVEY = API + INAPP_SCREEN + CHECK
private const val MARK_SHOWN_SURVEY = API + INAPP_SCREEN + MARK_SHOWN

interface SurveyApi {

    @POST(CHECK_SURVEY)
    suspend fun getSurvey(@Body request: SurveyCheckRequest): SurveyCheckResponse

    /**
     * This posts to "/api/inapp-screen/mark-shown". Because it returns Unit, any response body is
     * discarded.
     */
    @POST(MARK_SHOWN_SURVEY)
    suspend fun markSurveyAsCompleted(@Body request: SurveyMarkCompletedRequest)
}
