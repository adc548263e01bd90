/*
 * Exposes the in-app sound setting as the inverse of the stored media-playback-muted flag, both
 * when observing it as a flow and when writing it.
 */
package com.fensanix.kegel.core.sound.data

import com.fensanix.kegel.core.sound.domain.repository.AppSoundRepository
import com.fensanix.kegel.framework.storage.Storage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppSoundRepositoryImpl(
    private val storage: Storage,
) : AppSoundRepository {

    override fun isInAppSoundEnabledFlow(): Flow<Boolean> {
        return storage.isMediaPlaybackMutedFlow.map { !it }
    }

    override suspend fun setIsInAppSoundEnabled(value: Boolean) {
        storage.isMediaPlaybackMuted = !value
    }
}
