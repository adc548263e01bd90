/*
 * Retrofit declaration of the suspend GET that fetches the story video list.
 */
package com.fensanix.kegel.feature.intimateage.stories.data.api

import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import retrofit2.http.GET

private const val API = "/api/v1"
private const val TUTORIAL_VIDEO_LIST = "/intimate_age_about"
/**
 * The concatenated path is /api/v1/intimate_age_about, resolved against the Retrofit instance's
 * base URL.
 */
private const val GET_TUTORIAL_VIDEO_LIST = "$API$TUTORIAL_VIDEO_LIST"

internal interface IntimateAgeStoryVideoApi {
    @GET(GET_TUTORIAL_VIDEO_LIST)
    suspend fun getStoryVideos(): InfoVideoResponse
}
