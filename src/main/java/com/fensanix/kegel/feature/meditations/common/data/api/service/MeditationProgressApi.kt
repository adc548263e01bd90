/*
 * Retrofit endpoints that read, post one, post a batch of, and delete meditation progress records.
 * Each call suspends, and reads return decoded JSON.
 */
package com.fensanix.kegel.feature.meditations.common.data.api.service

import com.fensanix.kegel.feature.meditations.common.data.api.request.MeditationProgressRequest
import com.fensanix.kegel.feature.meditations.common.data.api.response.MeditationProgressResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * These paths have no leading slash, so Retrofit resolves them relative to the base URL's path.
 */
private const val API_VERSION = "v1"
/**
 * The trailing slash is part of the URL single posts hit, which differs from the batch path.
 */
private const val MEDITATION_PROGRESS = "$API_VERSION/user/meditation_progress/"
private const val MEDITATION_PROGRESS_BATCH = "$API_VERSION/user/meditation_progress/batch"
private const val USER_ID = "user_id"
private const val MEDITATION_PROGRESS_BY_USER = "$API_VERSION/user/meditation_progress/{$USER_ID}"

interface MeditationProgressApi {

    @GET(MEDITATION_PROGRESS_BY_USER)
    suspend fun getMeditationProgress(
        @Path("user_id") userId: String,
    ): List<MeditationProgressResponse>

    @POST(MEDITATION_PROGRESS)
    suspend fun sendMeditationProgress(
        @Body request: MeditationProgressRequest,
    )

    @POST(MEDITATION_PROGRESS_BATCH)
    suspend fun batchUpdateMeditationProgress(
        @Body requests: List<MeditationProgressRequest>,
    )

    /**
     * Uses the same path as the GET, so only the HTTP method tells them apart.
     */
    @DELETE(MEDITATION_PROGRESS_BY_USER)
    suspend fun deleteMeditationProgress(
        @Path("user_id") userId: String,
    )
}
