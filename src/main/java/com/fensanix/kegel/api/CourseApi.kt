package com.fensanix.kegel.api

import com.fensanix.kegel.model.CourseDataApi
import com.fensanix.kegel.model.sexology.api.SexologyCategoriesApiResponse
import retrofit2.Response
import retrofit2.http.GET

interface CourseApi {
    @GET(GET_ALL_COURSES)
    suspend fun getAllCourses(): Response<CourseDataApi>

    @GET(GET_ALL_SEXOLOGY)
    suspend fun getSexologyCategoryData(): Response<SexologyCategoriesApiResponse>
}

private const val API = "/api/v1"

/**
 * Constants are compile-time, so COURSES may be declared below; this yields
 * "/api/v1/courses_v3_a".
 */
private const val GET_ALL_COURSES = "$API$COURSES"
private const val COURSES = "/courses_v3_a"

/**
 * Resolves to "/api/v1/courses_v2_a".
 */
private const val GET_ALL_SEXOLOGY = "$API$SEXOLOGY"
private const val SEXOLOGY = "/courses_v2_a"
