/*
 * Contract for fitness progress network calls, matching the four API methods but returning Result
 * with a Failure error instead of throwing, so callers branch on Ok or Err.
 */
package com.fensanix.kegel.feature.fitness.common.data.datasource

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.fitness.common.data.api.request.FitnessProgressRequest
import com.fensanix.kegel.feature.fitness.common.data.api.response.FitnessProgressResponse
import com.github.michaelbull.result.Result

interface FitnessProgressNetworkDataSource {
    suspend fun sendFitnessProgress(
        request: FitnessProgressRequest
    ): Result<Unit, Failure>

    suspend fun getFitnessProgress(
        userId: String
    ): Result<List<FitnessProgressResponse>, Failure>

    /**
     * One Result covers the whole list, with no outcome per item.
     */
    suspend fun batchUpdateFitnessProgress(
        requests: List<FitnessProgressRequest>
    ): Result<Unit, Failure>

    suspend fun deleteFitnessProgress(
        userId: String
    ): Result<Unit, Failure>
}
