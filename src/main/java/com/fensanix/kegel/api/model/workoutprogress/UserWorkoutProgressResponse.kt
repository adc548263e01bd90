/*
 * Decoded workout-progress reply: a nullable list of progress entries plus the JSON force_update
 * flag.
 */
package com.fensanix.kegel.api.model.workoutprogress

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserWorkoutProgressResponse(
    val progress: List<ServerUserWorkoutProgress>?,
    @SerialName("force_update")
    val isForceUpdate: Boolean,
)
