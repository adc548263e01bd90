/*
 * Retrofit endpoints for the checklist video list and for billing video content, both under
 * /api/v1.
 */
package com.fensanix.kegel.api

import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import com.fensanix.kegel.extensions.getApplicationLanguageCode
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

interface ChecklistApi {
    @GET(CHECKLIST_KEGEL)
    suspend fun getChecklistVideos(): InfoVideoResponse

    /**
     * Language and currency default to the app language code and USD, evaluated on each call, and
     * the raw ResponseBody is returned for the caller to parse.
     */
    @GET(CHECKLIST_BILLING_VIDEOS)
    suspend fun getChecklistBillingVideos(
        @Query("name") name: String,
        @Query("language") languageCode: String = getApplicationLanguageCode(),
        @Query("currency") currencyCode: String = DEFAULT_CURRENCY,
    ): ResponseBody
}

private const val CHECKLIST_KEGEL = "/api/v1/checklist_kegel_v2"
private const val CHECKLIST_BILLING_VIDEOS = "/api/v1/billing_video"

private const val DEFAULT_CURRENCY = "USD"
