/*
 * An android.os.Binder that keeps one AudioService and one PlayAudioState listener; bind and
 * addPlayAudioStateCallBack set them, and clear resets both to null.
 */
package com.fensanix.kegel.screens.course.service

import android.os.Binder

class LessonPlayAudioBinder : Binder() {

    private var playAudioState: PlayAudioState? = null
    private var _service: AudioService? = null
    val service: AudioService?
        get() = _service

    fun addPlayAudioStateCallBack(playAudioState: PlayAudioState) {
        this.playAudioState = playAudioState
    }

    fun updateState(isPlaying: Boolean) {
        // Does nothing when no listener is set, including after clear.
        playAudioState?.onStateChanged(isPlaying)
    }

    fun bind(service: AudioService) {
        _service = service
    }

    fun clear() {
        playAudioState = null
        _service = null
    }

}
