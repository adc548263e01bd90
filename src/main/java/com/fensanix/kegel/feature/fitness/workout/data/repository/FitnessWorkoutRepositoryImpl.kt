/*
 * Stores whether workout media playback is enabled by keeping the opposite flag,
 * isMediaPlaybackMuted, in Storage.
 */
package com.fensanix.kegel.feature.fitness.workout.data.repository

import com.fensanix.kegel.feature.fitness.workout.domain.repository.FitnessWorkoutRepository
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.storage.Storage
import kotlinx.coroutines.withContext

internal class FitnessWorkoutRepositoryImpl(
    private val storage: Storage,
    private val dispatcherProvider: DispatcherProvider
) : FitnessWorkoutRepository {

    override suspend fun getIsMediaPlaybackEnabled(): Boolean =
        withContext(dispatcherProvider.io) {
            // A stored muted value of true reads back as enabled false.
            storage.isMediaPlaybackMuted.not()
        }

    override suspend fun setIsMediaPlaybackEnabled(value: Boolean) {
        // Inverted the same way as the read, so true stores muted false; the write stays on the
        // caller's dispatcher.
        storage.isMediaPlaybackMuted = value.not()
    }
}
