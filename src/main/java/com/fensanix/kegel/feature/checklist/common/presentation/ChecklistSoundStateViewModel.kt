/*
 * Exposes the in-app sound setting as a flow of booleans, and while that flow is collected it
 * writes distinct system volume changes into the same setting.
 */
package com.fensanix.kegel.feature.checklist.common.presentation

import com.fensanix.kegel.core.sound.domain.SystemSoundChangedStatusReceiver
import com.fensanix.kegel.core.sound.domain.usecase.AppSoundStateUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ChecklistSoundStateViewModel(
    private val systemSoundStateUseCase: AppSoundStateUseCase,
    private val systemSoundChangedStatusReceiver: SystemSoundChangedStatusReceiver,
) {
    /**
     * Both coroutines share the channelFlow scope, so they start on collection and stop when the
     * collector cancels.
     */
    val isPlaybackSoundEnabledFlow: Flow<Boolean> =
        channelFlow {
            launch {
                // Volume events only write the setting; this flow emits nothing here.
                systemSoundChangedStatusReceiver.volumeChanges
                    .distinctUntilChanged()
                    .map { it.isEnabled() }
                    .collect { toggleSound(it) }
            }
            launch {
                // The emitted value comes only from here, after any write above.
                systemSoundStateUseCase.isInAppSoundEnabledFlow()
                    .distinctUntilChanged()
                    .collect { send(it) }
            }
        }

    suspend fun toggleSound(isEnabled: Boolean) {
        systemSoundStateUseCase.setIsInAppSoundEnabled(isEnabled)
    }
}
