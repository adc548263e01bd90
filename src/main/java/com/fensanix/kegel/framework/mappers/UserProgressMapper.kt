/*
 * Declares conversions between the stored UserProgressEntity and the server workout progress
 * models, for one record or a list. One variant wraps a record in a request for a given user id.
 */
package com.fensanix.kegel.framework.mappers

import com.fensanix.kegel.api.model.ServerUserProgress
import com.fensanix.kegel.api.model.ServerUserProgressRequest
import com.fensanix.kegel.api.model.workoutprogress.ServerUserWorkoutProgress
import com.fensanix.kegel.database.entity.progress.UserProgressEntity

interface UserProgressMapper {
    fun map(value: UserProgressEntity): ServerUserProgress
    fun map(userId: String, value: UserProgressEntity): ServerUserProgressRequest
    fun map(value: ServerUserWorkoutProgress): UserProgressEntity
    fun map(values: List<UserProgressEntity>): List<ServerUserProgress>
    fun mapToEntity(values: List<ServerUserWorkoutProgress>): List<UserProgressEntity>
}
