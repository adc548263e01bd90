/*
 * Contract for the remote vibro workout progress calls: fetch a user's progress, optionally with
 * full history, and notify a force update, both returning Result with Failure.
 */
package com.fensanix.kegel.screens.workout.common.data.datasource

import com.fensanix.kegel.api.model.workoutprogress.UserWorkoutProgressResponse
import com.fensanix.kegel.common.result.Failure
import com.github.michaelbull.result.Result

interface VibroWorkoutProgressNetworkDataSource {
    suspend fun getVibroWorkoutProgress(
        userId: String,
        includeFullHistory: Boolean,
    ): Result<UserWorkoutProgressResponse, Failure>

    suspend fun notifyVibroWorkoutProgressForceUpdated(
        userId: String,
    ): Result<Unit, Failure>
}
