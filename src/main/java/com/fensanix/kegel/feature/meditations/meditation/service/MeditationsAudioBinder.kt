/*
 * Connects MeditationAudioService with one play-state listener. bind() stores the service, and
 * addPlayAudioStateCallBack stores a single listener that replaces any earlier one. updateState
 * passes each playing flag to that listener and does nothing if none is set.
 */
package com.fensanix.kegel.feature.meditations.meditation.service

import android.os.Binder

class MeditationsAudioBinder : Binder() {
    var service: MeditationAudioService? = null
        private set

    private var playAudioState: MeditationsPlayAudioState? = null

    fun addPlayAudioStateCallBack(playAudioState: MeditationsPlayAudioState) {
        this.playAudioState = playAudioState
    }

    fun updateState(isPlaying: Boolean) {
        this.playAudioState?.onStateChanged(isPlaying)
    }

    fun bind(service: MeditationAudioService) {
        this.service = service
    }

    /**
     * Drops both references, so later updateState calls reach no listener.
     */
    fun clear() {
        this.playAudioState = null
        this.service = null
    }
}
