/*
 * Retrofit endpoints for fitness progress: one record or a batch is posted, and a user's records
 * are fetched or deleted by id. Each call suspends and reports failures by throwing.
 */
package com.fensanix.kegel.feature.fitness.common.data.api.service

import com.fensanix.kegel.feature.fitness.common.data.api.request.FitnessProgressRequest
import com.fensanix.kegel.feature.fitness.common.data.api.response.FitnessProgressResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

private const val API_VERSION = "v1"

private const val USER_ID = "user_id"

private const val FITNESS_PROGRESS = "${API_VERSION}/user/fitness_progress/"

private const val FITNESS_PROGRESS_BY_USER = "${API_VERSION}/user/fitness_progress/{${USER_ID}}"

private const val FITNESS_PROGRESS_BATCH = "${API_VERSION}/user/fitness_progress/batch"

interface FitnessProgressApi {
    @POST(FITNESS_PROGRESS)
    suspend fun sendFitnessProgress(@Body request: FitnessProgressRequest)

    @GET(FITNESS_PROGRESS_BY_USER)
    suspend fun getFitnessProgress(
        @Path(USER_ID) userId: String
    ): List<FitnessProgressResponse>

    @POST(FITNESS_PROGRESS_BATCH)
    suspend fun batchUpdateFitnessProgress(@Body requests: List<FitnessProgressRequest>)

    /**
     * Same path as the GET, told apart only by the HTTP method.
     */
    @DELETE(FITNESS_PROGRESS_BY_USER)
    suspend fun deleteFitnessProgress(@Path(USER_ID) userId: String)
}
