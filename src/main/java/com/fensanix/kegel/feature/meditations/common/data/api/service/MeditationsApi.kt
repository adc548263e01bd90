/*
 * A single Retrofit call that fetches every meditation category in one response.
 */
package com.fensanix.kegel.feature.meditations.common.data.api.service

import com.fensanix.kegel.feature.meditations.common.data.api.response.MeditationCategoriesResponse
import retrofit2.http.GET

/**
 * The leading slash resolves from the host root and ignores any path in the base URL.
 */
private const val API = "/api/v1"
private const val MEDITATIONS = "/meditation"
private const val GET_ALL_MEDITATIONS = API + MEDITATIONS

interface MeditationsApi {

    @GET(GET_ALL_MEDITATIONS)
    suspend fun getCategoryData(): MeditationCategoriesResponse
}
