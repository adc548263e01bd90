/*
 * Declares the Retrofit endpoints for the intimacy-age backend, each under the path built from the
 * private constants below. Calls tied to a user pass it as the user_id query parameter, and the
 * reset, quiz and measure calls send a request body. Only getUserAge returns a Response wrapper,
 * so its caller sees the HTTP status and a possibly absent body. The other calls return the body
 * directly, so Retrofit's suspend support raises a non-2xx status as an exception.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.service

import com.fensanix.kegel.feature.intimateage.common.data.api.request.IntimateAgeMeasureRequest
import com.fensanix.kegel.feature.intimateage.common.data.api.request.IntimateAgeQuizRequest
import com.fensanix.kegel.feature.intimateage.common.data.api.request.IntimateAgeResetProgressRequest
import com.fensanix.kegel.feature.intimateage.common.data.api.response.IntimateAgeMeasureResponse
import com.fensanix.kegel.feature.intimateage.common.data.api.response.IntimateAgeQuizResponse
import com.fensanix.kegel.feature.intimateage.common.data.api.response.IntimateAgeStepResponse
import com.fensanix.kegel.feature.intimateage.common.data.api.response.recap.IntimateAgeRecapResponse
import com.fensanix.kegel.feature.intimateage.common.data.api.response.recap.IntimateAgeRecapTypeDto
import com.fensanix.kegel.feature.intimateage.common.data.api.response.userage.IntimateAgeUserAgeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IntimateAgeApi {

    /**
     * Has no return value, so success means only that the call completed without an exception.
     */
    @POST(POST_RESET_PROGRESS)
    suspend fun resetProgress(@Body request: IntimateAgeResetProgressRequest)

    /**
     * Wrapped in Response, so an HTTP error status is returned rather than thrown, and body() can
     * be null.
     */
    @GET(GET_USER_AGE)
    suspend fun getUserAge(
        @Query(USER_ID) userId: String
    ): Response<IntimateAgeUserAgeResponse>

    @GET(GET_STEP)
    suspend fun getStep(
        @Query(USER_ID) userId: String
    ): IntimateAgeStepResponse

    @POST(POST_QUIZ)
    suspend fun postQuiz(@Body request: IntimateAgeQuizRequest): IntimateAgeQuizResponse

    @POST(POST_MEASURE)
    suspend fun postMeasure(@Body request: IntimateAgeMeasureRequest): IntimateAgeMeasureResponse

    /**
     * The recap type enum is sent as the type query parameter beside user_id.
     */
    @GET(GET_RECAP)
    suspend fun getRecap(
        @Query(USER_ID) userId: String,
        @Query(TYPE) type: IntimateAgeRecapTypeDto
    ): IntimateAgeRecapResponse
}

private const val USER_ID = "user_id"
private const val TYPE = "type"
private const val API_VERSION = "v1"

/**
 * The paths have no leading slash, so each is resolved against the base URL of the Retrofit
 * instance; for example, GET_STEP resolves to v1/intimacy-age/step under that base.
 */
private const val INTIMACY_AGE = "$API_VERSION/intimacy-age"

private const val GET_USER_AGE = "$INTIMACY_AGE/user_age"
private const val GET_STEP = "$INTIMACY_AGE/step"
private const val POST_QUIZ = "$INTIMACY_AGE/quiz"
private const val POST_MEASURE = "$INTIMACY_AGE/measure"
private const val GET_RECAP = "$INTIMACY_AGE/recap"

private const val POST_RESET_PROGRESS = "$INTIMACY_AGE/reset_progress"
