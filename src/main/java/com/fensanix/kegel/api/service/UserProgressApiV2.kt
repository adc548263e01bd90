/*
 * Declares the Retrofit v2 progress endpoints: fetching a user's workout progress and clearing
 * that user's force-update flag. These return the decoded body directly, so an HTTP error status
 * is thrown rather than returned.
 */
package com.fensanix.kegel.api.service

import com.fensanix.kegel.api.model.workoutprogress.UserWorkoutProgressResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

private const val API_VERSION = "v2"

private const val USER_PROGRESS = API_VERSION + "/user/progress/"
private const val USER_ID = "USER-ID"
private const val QUERY_ALL_PROGRESS = "all"
private const val INVALIDATE_FORCE_UPDATE = "/invalidate-force-update"

interface UserProgressApiV2 {
    /**
     * Builds v2/user/progress/{USER-ID}?all=true or ?all=false from includeFullHistory.
     */
    @GET("$USER_PROGRESS{$USER_ID}")
    suspend fun getUserProgress(
        @Path(USER_ID) userId: String,
        @Query(QUERY_ALL_PROGRESS) includeFullHistory: Boolean,
    ): UserWorkoutProgressResponse

    @POST("$USER_PROGRESS{$USER_ID}$INVALIDATE_FORCE_UPDATE")
    suspend fun invalidateForceUpdate(@Path(USER_ID) userId: String)
}
