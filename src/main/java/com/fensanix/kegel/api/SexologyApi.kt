/*
 * Declares the Retrofit endpoint that fetches the info video list as an `InfoVideoResponse`, with
 * the path built from the API prefix and the resource constant.
 */
package com.fensanix.kegel.api

import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import retrofit2.Response
import retrofit2.http.GET

interface SexologyApi {
    @GET(GET_INFO_VIDEO_LIST)
    suspend fun getInfoVideos(): Response<InfoVideoResponse>
}

private const val API = "/api/v1"
private const val INFO_VIDEO_LIST = "/courses_personalize"
private const val GET_INFO_VIDEO_LIST = "$API$INFO_VIDEO_LIST"
