/*
 * Persists two workout progress markers: a force-update flag and the id of the user whose full
 * progress sync finished.
 */
package com.fensanix.kegel.screens.workout.common.storage

interface WorkoutProgressStorage {
    suspend fun wasForceUpdated(): Boolean

    suspend fun setForceUpdated(value: Boolean)

    suspend fun getFullProgressSyncCompletedUserId(): String?

    suspend fun setFullProgressSyncCompletedUserId(userId: String)

    suspend fun clearFullProgressSyncCompletedUserId()
}
