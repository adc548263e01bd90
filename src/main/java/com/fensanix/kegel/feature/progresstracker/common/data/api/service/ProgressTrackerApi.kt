/*
 * Declares the Retrofit service for user progress tracker records: one endpoint posts a single
 * record, a batch endpoint posts a list, and a per-user path both reads and deletes. Every call
 * suspends, and none returns a Response wrapper, so an unsuccessful HTTP status surfaces as a
 * thrown exception.
 */
package com.fensanix.kegel.feature.progresstracker.common.data.api.service

import com.fensanix.kegel.feature.progresstracker.common.data.api.request.ProgressTrackerRequest
import com.fensanix.kegel.feature.progresstracker.common.data.api.response.ProgressTrackerResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ProgressTrackerApi {

    @POST(PROGRESS_TRACKER)
    suspend fun sendProgressTracker(
        @Body request: ProgressTrackerRequest,
    )

    @GET(PROGRESS_TRACKER_BY_USER)
    suspend fun getProgressTracker(
        @Path(USER_ID) userId: String,
    ): List<ProgressTrackerResponse>

    @POST(PROGRESS_TRACKER_BATCH)
    suspend fun batchUpdateProgressTracker(
        @Body requests: List<ProgressTrackerRequest>,
    )

    @DELETE(PROGRESS_TRACKER_BY_USER)
    suspend fun deleteProgressTracker(
        @Path(USER_ID) userId: String,
    )
}

/**
 * The paths have no leading slash, so Retrofit resolves them against the base URL's path.
 */
private const val API_VERSION = "v1"
private const val PROGRESS_TRACKER = "$API_VERSION/user/progress_tracker/"
private const val PROGRESS_TRACKER_BY_USER = "$API_VERSION/user/progress_tracker/{user_id}"
private const val PROGRESS_TRACKER_BATCH = "$API_VERSION/user/progress_tracker/batch"
private const val USER_ID = "user_id"
