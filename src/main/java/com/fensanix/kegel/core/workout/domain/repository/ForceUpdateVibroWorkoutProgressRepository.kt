/*
 * Declares suspending calls to send and invalidate a vibro workout force update, and to ask, as a
 * boolean, whether progress is force updated.
 */
package com.fensanix.kegel.core.workout.domain.repository

interface ForceUpdateVibroWorkoutProgressRepository {

    suspend fun sendVibroWorkoutForceUpdate()

    suspend fun invalidateVibroWorkoutForceUpdate()

    suspend fun isVibroWorkoutProgressForceUpdated(): Boolean
}
