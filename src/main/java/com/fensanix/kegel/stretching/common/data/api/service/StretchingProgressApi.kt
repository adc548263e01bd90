/*
 * Declares Retrofit suspend endpoints for a user's stretching progress: post one record, post a
 * list as a batch, and get or delete records by user id. Failures surface as thrown exceptions,
 * not as return values.
 */
package com.fensanix.kegel.stretching.common.data.api.service

import com.fensanix.kegel.stretching.common.data.api.request.StretchingProgressRequest
import com.fensanix.kegel.stretching.common.data.api.response.StretchingProgressResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

private const val API_VERSION = "v1"
private const val USER_ID = "user_id"

private const val STRETCHING_PROGRESS = "$API_VERSION/user/stretching_progress/"
private const val STRETCHING_PROGRESS_BY_USER = "$API_VERSION/user/stretching_progress/{$USER_ID}"
private const val STRETCHING_PROGRESS_BATCH = "$API_VERSION/user/stretching_progress/batch"

interface StretchingProgressApi {
    @POST(STRETCHING_PROGRESS)
    suspend fun sendStretchingProgress(@Body request: StretchingProgressRequest)

    @GET(STRETCHING_PROGRESS_BY_USER)
    suspend fun getStretchingProgress(@Path(USER_ID) userId: String): List<StretchingProgressResponse>

    @POST(STRETCHING_PROGRESS_BATCH)
    suspend fun batchUpdateStretchingProgress(@Body requests: List<StretchingProgressRequest>)

    /**
     * Same path as the GET; only the HTTP method differs.
     */
    @DELETE(STRETCHING_PROGRESS_BY_USER)
    suspend fun deleteStretchingProgress(@Path(USER_ID) userId: String)
}
