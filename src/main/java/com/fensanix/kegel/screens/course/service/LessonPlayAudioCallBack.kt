/*
 * Declares audio playback events for a listener: prepared duration, time and buffered-position
 * changes, audio end, and buffering stages.
 */
package com.fensanix.kegel.screens.course.service

interface LessonPlayAudioCallBack {

    fun onPreparedReady(duration: Int)

    fun onTimeChanged(duration: Int)

    fun onBufferedPositionChanged(position: Int)

    fun endAudio()

    fun waitingMoreHalfSeconds()

    fun waitingMore10Seconds()

    fun endBuffering()

    fun audioAlreadyBuffered()

}
