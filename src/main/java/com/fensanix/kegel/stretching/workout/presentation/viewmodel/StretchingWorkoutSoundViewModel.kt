/*
 * Exposes whether workout playback sound is on as a flow that first emits the stored setting, then
 * forwards each status change from the system sound receiver. The receiver is registered only
 * while the flow is collected. toggleSound writes the setting back, combined with the current
 * system sound state.
 */
package com.fensanix.kegel.stretching.workout.presentation.viewmodel

import com.fensanix.kegel.core.sound.domain.SystemSoundChangedStatusReceiver
import com.fensanix.kegel.framework.managers.audio.SystemAudioStateManager
import com.fensanix.kegel.stretching.workout.domain.usecase.GetIsSystemSoundEnabledUseCase
import com.fensanix.kegel.stretching.workout.domain.usecase.SetIsSystemSoundEnabledUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class StretchingWorkoutSoundViewModel(
    private val getIsSystemSoundEnabledUseCase: GetIsSystemSoundEnabledUseCase,
    private val setIsSystemSoundEnabledUseCase: SetIsSystemSoundEnabledUseCase,
    internal val systemSoundChangedStatusReceiver: SystemSoundChangedStatusReceiver,
    private val systemAudioStateManager: SystemAudioStateManager,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    val isPlaybackSoundEnabledFlow: Flow<Boolean> = callbackFlow {
        // The flow is cold, so each new collector registers the receiver again before it starts
        // forwarding changes.
        systemSoundChangedStatusReceiver.register()
        val systemSoundChangedJob = launch {
            systemSoundChangedStatusReceiver.statusChangesFlow
                .collect { isEnabled ->
                    send(isEnabled)
                }
        }
        // Suspends until the collector cancels, then stops forwarding and unregisters, so the
        // receiver is not left registered after collection ends.
        awaitClose {
            systemSoundChangedJob.cancel()
            systemSoundChangedStatusReceiver.unregister()
        }
    }.onStart {
        // Collectors get the stored value before any change arrives, even if none ever does.
        emit(getIsSystemSoundEnabledUseCase())
    }

    /**
     * For example, calling it with true while system sound is off stores false, and calling it
     * with false always stores false.
     */
    suspend fun toggleSound(isEnabled: Boolean) {
        // Sound stays enabled only if requested and the system sound is on
        val isResultIsEnabled =
            isEnabled && systemAudioStateManager.isSystemSoundEnabled()

        setIsSystemSoundEnabledUseCase(isResultIsEnabled)
    }
}
