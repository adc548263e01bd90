/*
 * Listener contract for playback time, buffering progress, waiting thresholds, preparation and
 * end-of-audio notices; all times and positions are Int.
 */
package com.fensanix.kegel.feature.meditations.meditation.service

interface MeditationsPlayAudioCallBack {
    fun onTimeChanged(duration: Int)
    fun onBufferedPositionChanged(position: Int)
    fun waitingMore10Seconds()
    fun waitingMoreHalfSeconds()
    fun endBuffering()
    fun endAudio()
    fun onPreparedReady(duration: Int)
    fun audioAlreadyBuffered()
}
