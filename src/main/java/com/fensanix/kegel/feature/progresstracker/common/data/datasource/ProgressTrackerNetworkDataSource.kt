/*
 * Declares the network contract for progress tracker data, mirroring the four API calls. Each call
 * returns a Result whose error side is a Failure, so callers branch on Ok or Err instead of
 * catching exceptions.
 */
package com.fensanix.kegel.feature.progresstracker.common.data.datasource

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.progresstracker.common.data.api.request.ProgressTrackerRequest
import com.fensanix.kegel.feature.progresstracker.common.data.api.response.ProgressTrackerResponse
import com.github.michaelbull.result.Result

interface ProgressTrackerNetworkDataSource {

    suspend fun sendProgressTracker(
        request: ProgressTrackerRequest,
    ): Result<Unit, Failure>

    /**
     * Returns the raw response list unchanged; any mapping to other types is left to the caller.
     */
    suspend fun getProgressTracker(
        userId: String,
    ): Result<List<ProgressTrackerResponse>, Failure>

    suspend fun batchUpdateProgressTracker(
        requests: List<ProgressTrackerRequest>,
    ): Result<Unit, Failure>

    suspend fun deleteProgressTracker(
        userId: String,
    ): Result<Unit, Failure>
}
