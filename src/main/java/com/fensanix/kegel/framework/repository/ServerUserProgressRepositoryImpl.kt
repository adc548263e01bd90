package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.api.model.workoutprogress.UserWorkoutProgressResponse
import com.fensanix.kegel.api.service.UserProgressApiV1
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.screens.workout.common.data.datasource.VibroWorkoutProgressNetworkDataSource
import com.fensanix.kegel.screens.workout.common.storage.WorkoutProgressStorage
import com.github.michaelbull.result.Result

class ServerUserProgressRepositoryImpl(
    private val userProgressApiV1: UserProgressApiV1,
    private val vibroWorkoutProgressNetworkDataSource: VibroWorkoutProgressNetworkDataSource,
    private val userIdProvider: UserIdProvider,
    private val storage: Storage,
    private val workoutProgressStorage: WorkoutProgressStorage,
) : ServerUserProgressRepository {

    /**
     * Backed by Storage rather than a field, so the flag outlives this repository instance and
     * matches what any other reader of storage.isNeedResetProgress sees.
     */
    override fun isNeedResetProgressOnServer(): Boolean {
        return storage.isNeedResetProgress
    }

    override fun setIsNeedResetProgressOnServer(value: Boolean) {
        storage.isNeedResetProgress = value
    }

    override suspend fun loadUserProgress(
        includeFullHistory: Boolean
    ): Result<UserWorkoutProgressResponse, Failure> {
        // The user id is read on every call rather than cached, so the next load picks up a
        // changed id.
        val userId = userIdProvider.getUserId()
        return vibroWorkoutProgressNetworkDataSource.getVibroWorkoutProgress(
            userId = userId,
            includeFullHistory = includeFullHistory,
        )
    }
}
