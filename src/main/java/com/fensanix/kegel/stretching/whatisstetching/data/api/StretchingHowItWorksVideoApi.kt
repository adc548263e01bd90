/*
 * Retrofit interface whose single suspend call fetches the how-it-works video list with a GET
 * request.
 */
package com.fensanix.kegel.stretching.whatisstetching.data.api

import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse

import retrofit2.http.GET

interface StretchingHowItWorksVideoApi {

    @GET("/api/v1/how_stretching_works")
    suspend fun getHowItWorksVideos(): InfoVideoResponse
}
