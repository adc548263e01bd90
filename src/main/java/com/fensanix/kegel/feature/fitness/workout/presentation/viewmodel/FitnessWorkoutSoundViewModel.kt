/*
 * Publishes whether workout playback sound is on and lets the user change it. Collecting the flow
 * emits the stored setting first, then relays each change from the system sound receiver, which
 * stays registered only while the flow is collected.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel

import com.fensanix.kegel.core.sound.domain.SystemSoundChangedStatusReceiver
import com.fensanix.kegel.feature.fitness.workout.domain.usecase.GetIsSystemSoundEnabledUseCase
import com.fensanix.kegel.feature.fitness.workout.domain.usecase.SetIsSystemSoundEnabledUseCase
import com.fensanix.kegel.framework.managers.audio.SystemAudioStateManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

class FitnessWorkoutSoundViewModel(
    private val getIsSystemSoundEnabledUseCase: GetIsSystemSoundEnabledUseCase,
    private val setIsSystemSoundEnabledUseCase: SetIsSystemSoundEnabledUseCase,
    private val systemSoundChangedStatusReceiver: SystemSoundChangedStatusReceiver,
    private val systemAudioStateManager: SystemAudioStateManager,
) {

    /**
     * Each collector runs this block separately, so the receiver is registered once per active
     * collection.
     */
    val isPlaybackSoundEnabledFlow: Flow<Boolean> = callbackFlow {
        systemSoundChangedStatusReceiver.register()

        val statusChangesJob = launch {
            systemSoundChangedStatusReceiver.statusChangesFlow
                .collect { isPlaybackSoundEnabled -> send(isPlaybackSoundEnabled) }
        }

        awaitClose {
            statusChangesJob.cancel()
            systemSoundChangedStatusReceiver.unregister()
        }
    }.onStart {
        emit(getIsSystemSoundEnabledUseCase())
    }

    suspend fun toggleSound(isEnabled: Boolean) {
        // The stored value is true only when it is requested and system sound is on; e.g.
        // requesting true while system sound is off saves false.
        setIsSystemSoundEnabledUseCase(isEnabled && systemAudioStateManager.isSystemSoundEnabled())
    }
}
