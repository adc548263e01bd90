/*
 * Declares suspend accessors for the stored media-playback flag used during workouts.
 */
package com.fensanix.kegel.feature.fitness.workout.domain.repository

interface FitnessWorkoutRepository {

    suspend fun getIsMediaPlaybackEnabled(): Boolean

    suspend fun setIsMediaPlaybackEnabled(value: Boolean)
}
