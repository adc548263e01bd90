/*
 * Exposes media playback as an "enabled" flag, while storage keeps it as a "muted" flag, so each
 * direction inverts the stored value.
 */
package com.fensanix.kegel.stretching.workout.data.repository

import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.stretching.workout.domain.repository.StretchingWorkoutRepository
import kotlinx.coroutines.withContext

class StretchingWorkoutRepositoryImpl(
    private val storage: Storage,
    private val dispatcherProvider: DispatcherProvider,
) : StretchingWorkoutRepository {
    override suspend fun getIsMediaPlaybackEnabled(): Boolean {
        return withContext(
            context = dispatcherProvider.io
        ) {
            // Reads the muted flag on the IO dispatcher and negates it, so a stored muted value of
            // true returns false.
            !storage.isMediaPlaybackMuted
        }
    }

    override suspend fun setIsMediaPlaybackEnabled(value: Boolean) {
        // Writes the inverse directly: passing true stores muted as false.
        storage.isMediaPlaybackMuted = !value
    }
}
