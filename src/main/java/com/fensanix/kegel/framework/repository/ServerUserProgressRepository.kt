/*
 * Declares the server sync operations for workout and course progress. These cover a flag saying
 * whether progress on the server must be reset, single and batched uploads, loads, deletes, and a
 * marker for a completed full sync that can be set, read and cleared.
 */
package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.api.model.ServerCourseUserProgressApi
import com.fensanix.kegel.api.model.ServerCourseUserProgressApiRequest
import com.fensanix.kegel.api.model.ServerUserProgressRequest
import com.fensanix.kegel.api.model.workoutprogress.UserWorkoutProgressResponse
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.framework.util.Result

interface ServerUserProgressRepository {
    fun isNeedResetProgressOnServer(): Boolean
    fun setIsNeedResetProgressOnServer(value: Boolean)
    suspend fun uploadUserProgress(request: ServerUserProgressRequest): Result<Unit>
    suspend fun uploadUserProgressBatch(requests: List<ServerUserProgressRequest>): Result<Unit>
    /**
     * Unlike the other calls, this one returns the kotlin-result Result with a Failure error, so
     * callers branch on Ok and Err rather than on the project Result.
     */
    suspend fun loadUserProgress(includeFullHistory: Boolean): com.github.michaelbull.result.Result<UserWorkoutProgressResponse, Failure>
    suspend fun deleteUserProgress(userId: String? = null): Result<Unit>
    suspend fun deleteUserCourseProgress(userId: String? = null): Result<Unit>
    suspend fun uploadCourseUserProgress(body: ServerCourseUserProgressApiRequest): Result<Unit>
    suspend fun loadCourseUserProgress(): Result<List<ServerCourseUserProgressApi>>
    suspend fun isFullProgressSyncCompleted(): Boolean
    suspend fun markFullProgressSyncCompleted()
    suspend fun clearFullProgressSyncCompleted()
}
