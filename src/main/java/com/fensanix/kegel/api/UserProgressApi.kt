/*
 * Declares the Retrofit endpoints that store, read and delete a user's progress, in two families:
 * general progress and per-course progress. POST calls send a request body to the collection path.
 * GET and DELETE calls put the user id into the path instead. Every call is a suspend function
 * returning a Response, so callers check the HTTP status themselves.
 */
package com.fensanix.kegel.api

import com.fensanix.kegel.api.model.ServerCourseUserProgressApi
import com.fensanix.kegel.api.model.ServerCourseUserProgressApiRequest
import com.fensanix.kegel.api.model.ServerUserProgress
import com.fensanix.kegel.api.model.ServerUserProgressRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

private const val USER_PROGRESS = "user/progress/"
private const val COURSE_POST_PROGRESS = "user/course_progress/"
private const val COURSE_GET_PROGRESS = "user/course_progress/{user_id}"
private const val COURSE_DELETE_PROGRESS = "user/course_progress/{user_id}"
private const val COURSE_USER_ID = "user_id"
private const val USER_ID = "USER-ID"

interface UserProgressApi {
    @POST(COURSE_POST_PROGRESS)
    suspend fun postCourseUserProgress(@Body body: ServerCourseUserProgressApiRequest): Response<Unit>

    @GET(COURSE_GET_PROGRESS)
    suspend fun getCourseUserProgress(@Path(COURSE_USER_ID) userId: String): Response<List<ServerCourseUserProgressApi>>

    @POST(USER_PROGRESS)
    suspend fun postUserProgress(@Body body: ServerUserProgressRequest): Response<Unit>

    /**
     * Resolves to user/progress/{USER-ID}, and userId replaces that segment.
     */
    @GET("${USER_PROGRESS}{${USER_ID}}")
    suspend fun getUserProgress(@Path(USER_ID) userId: String): Response<List<ServerUserProgress>>

    @DELETE("${USER_PROGRESS}{${USER_ID}}")
    suspend fun deleteUserProgress(@Path(USER_ID) userId: String): Response<Unit>

    @DELETE(COURSE_DELETE_PROGRESS)
    suspend fun deleteUserCourseProgress(@Path(COURSE_USER_ID) userId: String): Response<Unit>
}
