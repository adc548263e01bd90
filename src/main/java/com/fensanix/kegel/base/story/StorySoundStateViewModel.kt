/*
 * Keeps the story playback sound setting: the stored mute flag is read at creation and on request,
 * inverted into a sound-enabled value, and sent through a channel the screen collects; toggling
 * sends the new value, then stores its inverse.
 */
package com.fensanix.kegel.base.story

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.storage.Storage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class StorySoundStateViewModel(
    private val storage: Storage,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel() {

    private val _isPlaybackSoundEnabled = Channel<Boolean>()
    val isPlaybackSoundEnabledFlow: Flow<Boolean> = _isPlaybackSoundEnabled.receiveAsFlow()

    init {
        getMediaPlaybackMuteState()
    }

    fun getMediaPlaybackMuteState() {
        viewModelScope.launch(dispatcherProvider.io) {
            _isPlaybackSoundEnabled.send(
                !storage.isMediaPlaybackMuted
            )
        }
    }

    fun togglePlaybackSoundState(isSoundEnabled: Boolean) {
        viewModelScope.launch(dispatcherProvider.io) {
            // The default channel has no buffer, so send waits for a collector and the mute flag
            // is saved only after delivery.
            _isPlaybackSoundEnabled.send(isSoundEnabled)
            storage.isMediaPlaybackMuted = !isSoundEnabled
        }
    }
}
