/*
 * Single callback told whenever playback starts or stops.
 */
package com.fensanix.kegel.screens.course

interface PlayAudioState {
    fun onStateChanged(isPlaying: Boolean)
}
