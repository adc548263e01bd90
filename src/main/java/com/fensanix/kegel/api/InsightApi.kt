/*
 * Retrofit endpoint declarations for insights: one GET fetches the insight payload, and two POSTs
 * send a viewed story or a rating and get a status reply back. Each result is wrapped in Response,
 * so callers check the HTTP status before reading the body.
 */
package com.fensanix.kegel.api

import com.fensanix.kegel.api.model.RateInsight
import com.fensanix.kegel.api.model.StatusResponse
import com.fensanix.kegel.api.model.ViewedStory
import com.fensanix.kegel.model.Insight
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

private const val VERSION = "/api/v1"
private const val API = "/api"

private const val insightsPath = "$VERSION/stories"
private const val viewedInsightPath = "$VERSION/view"
private const val rateInsightPath = "$VERSION/rate"

interface InsightApi {
    @GET(insightsPath)
    suspend fun getInsights(
    ): Response<Insight>

    @POST(viewedInsightPath)
    suspend fun markStoryAsViewed(
        @Body body: ViewedStory
    ): Response<StatusResponse>

    @POST(rateInsightPath)
    suspend fun rateInsight(
        @Body body: RateInsight
    ): Response<StatusResponse>
}
