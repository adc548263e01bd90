package com.fensanix.kegel.framework.managers.userprogress

import com.fensanix.kegel.api.model.workoutprogress.UserWorkoutProgressResponse
import com.fensanix.kegel.common.result.Failure
import com.github.michaelbull.result.Result

private suspend fun ServerUserProgressManagerImpl.serverProgressResponseDeferred(
    isFullSyncCompleted: Boolean
): Result<UserWorkoutProgressResponse, Failure> {
    // Passes the inverted flag, so the argument is true while the full sync has not yet completed.
    return getServerUserProgress(!isFullSyncCompleted)
}
