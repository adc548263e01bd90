/*
 * Declares the Retrofit GET call that returns the how-it-works video list.
 */
package com.fensanix.kegel.feature.meditations.howitworks.data.api

import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse

import retrofit2.http.GET

interface MeditationsHowItWorksVideoApi {
    @GET(GET_HOW_IT_WORKS_VIDEO_LIST)
    suspend fun getHowItWorksVideos(): InfoVideoResponse
}

private const val API = "/api/v1"
private const val HOW_IT_WORKS_VIDEO_LIST = "/how_meditation_works"
/**
 * Joins to /api/v1/how_meditation_works; the leading slash makes Retrofit resolve it against the
 * base URL's host root.
 */
private const val GET_HOW_IT_WORKS_VIDEO_LIST = "$API$HOW_IT_WORKS_VIDEO_LIST"
