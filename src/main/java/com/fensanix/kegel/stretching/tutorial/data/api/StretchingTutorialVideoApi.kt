/*
 * Declares a Retrofit endpoint that fetches the stretching tutorial video list with a suspending
 * GET to /api/v1/stretching_tutorial, parsed into InfoVideoResponse.
 */
package com.fensanix.kegel.stretching.tutorial.data.api

import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import retrofit2.http.GET

private const val API = "/api/v1"

private const val TUTORIAL_VIDEO_LIST = "/stretching_tutorial"
private const val GET_TUTORIAL_VIDEO_LIST = "$API$TUTORIAL_VIDEO_LIST"

interface StretchingTutorialVideoApi {

    @GET(GET_TUTORIAL_VIDEO_LIST)
    suspend fun getTutorialVideos(): InfoVideoResponse
}
