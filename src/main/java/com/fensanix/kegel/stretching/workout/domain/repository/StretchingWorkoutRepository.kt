/*
 * Contract for reading and writing whether media playback is enabled; both calls suspend.
 */
package com.fensanix.kegel.stretching.workout.domain.repository

interface StretchingWorkoutRepository {
    suspend fun getIsMediaPlaybackEnabled(): Boolean
    suspend fun setIsMediaPlaybackEnabled(value: Boolean)
}
