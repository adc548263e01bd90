/*
 * Callbacks through which audio playback reports position, readiness, end of audio, buffering
 * progress and waiting delays.
 */
package com.fensanix.kegel.screens.course

interface LessonPlayAudioCallBack {

    fun onTimeChanged(position: Int)

    fun onPreparedReady(durationAudio: Int)

    fun endAudio()

    fun waitingMoreHalfSeconds()

    fun waitingMore10Seconds()

    fun audioAlreadyBuffered()

    fun endBuffering()

    fun onBufferedPositionChanged(bufferedPosition: Int)

}
