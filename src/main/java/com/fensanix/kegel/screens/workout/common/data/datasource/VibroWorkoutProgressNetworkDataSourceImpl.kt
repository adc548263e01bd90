/*
 * Implements the network data source on top of UserProgressApiV2 and returns errors as Err values
 * instead of throwing them. Both methods follow the same pattern: catch any Throwable into a
 * Result, rethrow cancellation, then map the remaining throwable to a Failure.
 */
package com.fensanix.kegel.screens.workout.common.data.datasource

import com.fensanix.kegel.api.model.workoutprogress.UserWorkoutProgressResponse
import com.fensanix.kegel.api.service.UserProgressApiV2
import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.util.concurrent.CancellationException

class VibroWorkoutProgressNetworkDataSourceImpl(
    private val userProgressApiV2: UserProgressApiV2,
) : VibroWorkoutProgressNetworkDataSource {

    override suspend fun getVibroWorkoutProgress(
        userId: String,
        includeFullHistory: Boolean,
    ): Result<UserWorkoutProgressResponse, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        // Catching Throwable first gathers every error in one place, so the cancellation check
        // below sees it before any mapping.
        val result: Result<UserWorkoutProgressResponse, Throwable> = try {
            Ok(userProgressApiV2.getUserProgress(userId, includeFullHistory))
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation must propagate instead of being turned into a failure
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        // Any other throwable is converted by DefaultThrowableToFailureMapper, and a successful
        // response passes through unchanged.
        return if (result.isErr) Err(mapper.map(result.error)) else Ok(result.value)
    }

    override suspend fun notifyVibroWorkoutProgressForceUpdated(
        userId: String,
    ): Result<Unit, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        val result: Result<Unit, Throwable> = try {
            // The API's return value is not used, so success only means the call completed without
            // throwing.
            userProgressApiV2.invalidateForceUpdate(userId)
            Ok(Unit)
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation must propagate instead of being turned into a failure
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        return if (result.isErr) Err(mapper.map(result.error)) else Ok(result.value)
    }
}
