/*
 * Declares the Retrofit v1 endpoints for user workout progress and course progress: posting single
 * or batched records, fetching course progress, and deleting either kind by user id. Each call is
 * a suspend function returning a Retrofit Response, so HTTP error statuses reach the caller as
 * values to check rather than as exceptions.
 */
package com.fensanix.kegel.api.service

import com.fensanix.kegel.api.model.ServerCourseUserProgressApi
import com.fensanix.kegel.api.model.ServerCourseUserProgressApiRequest
import com.fensanix.kegel.api.model.ServerUserProgressRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

private const val API_VERSION = "v1"

/**
 * Paths have no leading slash, so Retrofit resolves them under the base URL's path; this one
 * yields v1/user/progress/.
 */
private const val USER_PROGRESS = API_VERSION + "/user/progress/"
private const val USER_PROGRESS_BATCH = USER_PROGRESS + "batch"
private const val USER_ID = "USER-ID"
private const val COURSE_GET_PROGRESS = API_VERSION + "/user/course_progress/{user_id}"
private const val COURSE_POST_PROGRESS = API_VERSION + "/user/course_progress/"
/**
 * Same template as COURSE_GET_PROGRESS; only the HTTP method separates the fetch and delete calls.
 */
private const val COURSE_DELETE_PROGRESS = API_VERSION + "/user/course_progress/{user_id}"
private const val COURSE_USER_ID = "user_id"

interface UserProgressApiV1 {
    @POST(USER_PROGRESS)
    suspend fun postUserProgress(@Body body: ServerUserProgressRequest): Response<Unit>

    @POST(USER_PROGRESS_BATCH)
    suspend fun postUserProgressBatch(@Body body: List<ServerUserProgressRequest>): Response<Unit>

    @DELETE("$USER_PROGRESS{$USER_ID}")
    suspend fun deleteUserProgress(@Path(USER_ID) userId: String): Response<Unit>

    @GET(COURSE_GET_PROGRESS)
    suspend fun getCourseUserProgress(@Path(COURSE_USER_ID) userId: String): Response<List<ServerCourseUserProgressApi>>

    @POST(COURSE_POST_PROGRESS)
    suspend fun postCourseUserProgress(@Body body: ServerCourseUserProgressApiRequest): Response<Unit>

    @DELETE(COURSE_DELETE_PROGRESS)
    suspend fun deleteUserCourseProgress(@Path(COURSE_USER_ID) userId: String): Response<Unit>
}
