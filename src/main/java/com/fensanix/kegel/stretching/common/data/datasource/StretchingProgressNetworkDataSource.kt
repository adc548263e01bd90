/*
 * Defines the network contract for stretching progress, one method per API call, each returning a
 * Result whose error side is a Failure, so callers branch on Ok or Err instead of catching
 * exceptions.
 */
package com.fensanix.kegel.stretching.common.data.datasource

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.stretching.common.data.api.request.StretchingProgressRequest
import com.fensanix.kegel.stretching.common.data.api.response.StretchingProgressResponse
import com.github.michaelbull.result.Result

interface StretchingProgressNetworkDataSource {
    suspend fun sendStretchingProgress(request: StretchingProgressRequest): Result<Unit, Failure>

    suspend fun getStretchingProgress(userId: String): Result<List<StretchingProgressResponse>, Failure>

    suspend fun batchUpdateStretchingProgress(requests: List<StretchingProgressRequest>): Result<Unit, Failure>

    suspend fun deleteStretchingProgress(userId: String): Result<Unit, Failure>
}
