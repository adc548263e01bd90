/*
 * Receives the player events forwarded by KegelVideoPlayer; every method has an empty default
 * body, so an implementer overrides only what it needs.
 */
package com.fensanix.kegel.base.video

import androidx.media3.common.PlaybackException
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup

interface VideoListener {

    fun onVideoStateChanged(playbackState: VideoPlaybackState) {
    }

    fun onIsPlayingStatusChanged(isPlaying: Boolean) {
    }

    /**
     * isSeekToFromUser is true only when the seek that caused this change was flagged as coming
     * from the user.
     */
    fun onVideoIndexChanged(currentMediaItemIndex: Int, isSeekToFromUser: Boolean) {
    }

    fun onPlayerError(error: PlaybackException) {
    }

    fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    fun onRenderedFirstFrame() {
    }

    fun onCues(cueGroup: CueGroup) {
    }

    fun onMediaItemSoughtToStartPosition() {
    }
}
