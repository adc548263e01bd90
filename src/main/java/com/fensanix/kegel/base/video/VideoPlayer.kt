/*
 * Contract for a Media3-backed video player: attach to a PlayerView, load URIs, MediaItem lists or
 * one clipped URI, control playback, volume and repeat, seek between media items, and report to a
 * single VideoListener.
 */
package com.fensanix.kegel.base.video

import androidx.media3.common.MediaItem
import androidx.media3.common.VideoSize
import androidx.media3.ui.PlayerView

interface VideoPlayer {
    fun initPlayerIfNeededAndAttachToView(playerView: PlayerView, playerInitParams: PlayerInitParams = PlayerInitParams())
    fun setVideoUris(vararg values: String)
    fun prepare()
    fun play()
    fun pause()
    fun release()
    fun setRepeatMode(value: Int)
    fun isPlaying(): Boolean
    fun setVolume(volume: Float)

    fun setMediaItems(mediaItems: List<MediaItem>, resetPosition: Boolean)

    val videoSize: VideoSize

    fun getCurrentMediaItemIndex(): Int

    /**
     * isFromUser lets implementations tell user-initiated seeks apart from programmatic ones; the
     * next and previous variants below default it to false.
     */
    fun seekTo(mediaItemIndex: Int, positionMs: Long, isFromUser: Boolean)

    /**
     * Takes null, so the current listener can be detached.
     */
    fun setListener(listener: VideoListener?)

    fun seekToNextMediaItem(isFromUser: Boolean = false)

    fun seekToPreviousMediaItem(isFromUser: Boolean = false)

    fun hasNextMediaItem(): Boolean

    fun getNextMediaItemIndex(): Int

    fun getPreviousMediaItemIndex(): Int

    fun getPlaybackPosition(): Long

    fun setMediaUriWithClipping(uri: String, mediaDuration: Long)

    fun setLoopLastItem(isEnabled: Boolean)

    fun seekToPrevious()

    fun setCallbackByTargetPosition(targetPositionMs: Long, callback: () -> Unit)

    fun clearMediaItems()
}
