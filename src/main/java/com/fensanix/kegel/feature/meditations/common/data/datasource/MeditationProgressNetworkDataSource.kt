/*
 * A data-source contract for the remote progress endpoints, where outcomes arrive as Result values
 * carrying a Failure rather than as exceptions.
 */
package com.fensanix.kegel.feature.meditations.common.data.datasource

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.meditations.common.data.api.request.MeditationProgressRequest
import com.fensanix.kegel.feature.meditations.common.data.api.response.MeditationProgressResponse
import com.github.michaelbull.result.Result
import java.time.OffsetDateTime

interface MeditationProgressNetworkDataSource {
    /**
     * Ok carries that user's progress list.
     */
    suspend fun getMeditationProgress(
        userId: String,
    ): Result<List<MeditationProgressResponse>, Failure>

    suspend fun sendMeditationProgress(
        request: MeditationProgressRequest,
    ): Result<Unit, Failure>

    /**
     * Sends several requests in one call, so the result covers them all.
     */
    suspend fun batchUpdateMeditationProgress(
        requests: List<MeditationProgressRequest>,
    ): Result<Unit, Failure>

    suspend fun deleteMeditationProgress(
        userId: String,
    ): Result<Unit, Failure>

    /**
     * Unlike the other methods, it returns no Result and takes raw session fields instead of a
     * prepared request.
     */
    suspend fun enqueueMeditationSessionProgress(
        userId: String,
        activityId: Int,
        createdAt: OffsetDateTime,
    )
}
