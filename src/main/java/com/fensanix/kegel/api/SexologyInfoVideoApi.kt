/*
 * Retrofit call that fetches the personalized info video list and parses it straight into
 * InfoVideoResponse.
 */
package com.fensanix.kegel.api

import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import retrofit2.http.GET

private const val API = "/api/v1"
private const val INFO_VIDEO_LIST = "/courses_personalize"
/**
 * This joins to "/api/v1/courses_personalize". The leading slash makes Retrofit resolve it from
 * the host root and drop any path in the base URL.
 */
private const val GET_INFO_VIDEO_LIST = "$API$INFO_VIDEO_LIST"

interface SexologyInfoVideoApi {

    @GET(GET_INFO_VIDEO_LIST)
    suspend fun getInfoVideos(): InfoVideoResponse
}
