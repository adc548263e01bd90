/*
 * Defines progress syncing for vibro training and courses, either as calls that return no result
 * or as suspending calls that return a Result with a Failure.
 */
package com.fensanix.kegel.core.user.domain

import com.fensanix.kegel.common.result.Failure
import com.github.michaelbull.result.Result

interface UserProgressSyncRunner {
    fun syncVibroTrainingProgressAsync()
    fun syncUserCourseProgressAsync()
    suspend fun syncVibroTrainingProgressAwait(): Result<Unit, Failure>
    suspend fun syncUserCourseProgressAwait(): Result<Unit, Failure>
}
