/*
 * Single-method listener for the playing flag that MeditationsAudioBinder.updateState passes on.
 */
package com.fensanix.kegel.feature.meditations.meditation.service

interface MeditationsPlayAudioState {
    fun onStateChanged(isPlaying: Boolean)
}
