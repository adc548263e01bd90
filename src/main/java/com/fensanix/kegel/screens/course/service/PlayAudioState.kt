/*
 * Single-method listener told whether audio is playing, called from
 * LessonPlayAudioBinder.updateState.
 */
package com.fensanix.kegel.screens.course.service

interface PlayAudioState {
    fun onStateChanged(isPlaying: Boolean)
}
