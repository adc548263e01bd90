/*
 * Wraps one lazily built ExoPlayer behind the VideoPlayer interface and turns its Player.Listener
 * callbacks into calls on a single optional VideoListener. Nothing else works until
 * initPlayerIfNeededAndAttachToView has built the player, because the lateinit field throws if
 * read first. Seek methods record whether the user started the seek, and the next automatic or
 * seek item transition reports that flag with the new index and then clears it. Loop-last-item
 * mode is re-evaluated on every item transition, so the repeat and pause-at-end settings follow
 * the current position in the playlist.
 */
package com.fensanix.kegel.base.video

import android.content.Context
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import com.fensanix.kegel.extensions.applyInitParams

class KegelVideoPlayer : VideoPlayer {
    private lateinit var exoPlayer: ExoPlayer
    private var listener: VideoListener? = null
    /**
     * Set by each seek method and consumed once by invokeListenerIfNeeded, so the listener can
     * tell user navigation from automatic advance.
     */
    private var isSeekToFromUser = false
    /**
     * When true, the last item in the playlist repeats instead of pausing at its end.
     */
    private var loopLastItemEnabled = false

    override val videoSize: VideoSize get() = exoPlayer.videoSize

    override fun getPlaybackPosition(): Long = exoPlayer.currentPosition

    private fun addPlayerListener() {
        exoPlayer.addListener(object : Player.Listener {

            override fun onCues(cueGroup: CueGroup) {
                listener?.onCues(cueGroup)
                super.onCues(cueGroup)
            }

            // Transitions caused by REPEAT or a playlist change are not reported, so looping one
            // item never counts as an index change.
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                // Runs before the listener is told, so any settings the listener reads already
                // match the new item.
                applyLoopLastItem()

                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO ||
                    reason == Player.MEDIA_ITEM_TRANSITION_REASON_SEEK
                ) {
                    invokeListenerIfNeeded(exoPlayer.currentMediaItemIndex)
                }
            }

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                // Fires for a seek that stays in the same item and lands on its start position.
                val shouldNotifySeekToStart = reason == Player.DISCONTINUITY_REASON_SEEK &&
                    oldPosition.mediaItemIndex == newPosition.mediaItemIndex &&
                    newPosition.positionMs == 0L
                if (shouldNotifySeekToStart) {
                    listener?.onMediaItemSoughtToStartPosition()
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                listener?.onVideoStateChanged(VideoPlaybackState.getState(playbackState))
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                listener?.onVideoSizeChanged(videoSize)
            }

            override fun onRenderedFirstFrame() {
                listener?.onRenderedFirstFrame()
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                listener?.onIsPlayingStatusChanged(isPlaying)
            }

            override fun onPlayerError(error: PlaybackException) {
                listener?.onPlayerError(error)
            }
        })
    }

    /**
     * Clearing after reporting means one user seek marks exactly one reported transition.
     */
    private fun invokeListenerIfNeeded(currentMediaItemIndex: Int) {
        listener?.onVideoIndexChanged(currentMediaItemIndex, isSeekToFromUser)
        isSeekToFromUser = false
    }

    override fun setMediaItems(mediaItems: List<MediaItem>, resetPosition: Boolean) {
        exoPlayer.setMediaItems(mediaItems, resetPosition)
    }

    override fun setRepeatMode(value: Int) {
        exoPlayer.repeatMode = value
    }

    override fun setLoopLastItem(isEnabled: Boolean) {
        loopLastItemEnabled = isEnabled
        // Repeat is only switched off when disabling; enabling leaves repeat to applyLoopLastItem.
        if (!isEnabled) exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
        applyLoopLastItem()

        // Enabling while stopped on the last item restarts it from 0 so the loop begins at once.
        if (isEnabled && !hasNextMediaItem() && !exoPlayer.isPlaying) {
            exoPlayer.seekTo(0L)
            exoPlayer.play()
        }
    }

    /**
     * Example: on item 2 of 3 pause-at-end is false; on item 3 with looping off it is true, and
     * with looping on repeat becomes ONE and pause-at-end is false.
     */
    private fun applyLoopLastItem() {
        val hasNextMediaItem = hasNextMediaItem()
        if (loopLastItemEnabled && !hasNextMediaItem) {
            exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
            exoPlayer.setPauseAtEndOfMediaItems(false)
            return
        }
        exoPlayer.setPauseAtEndOfMediaItems(!hasNextMediaItem)
    }

    override fun seekTo(
        mediaItemIndex: Int,
        positionMs: Long,
        isFromUser: Boolean
    ) {
        isSeekToFromUser = isFromUser
        exoPlayer.seekTo(mediaItemIndex, positionMs)
    }

    override fun setListener(listener: VideoListener?) {
        this.listener = listener
    }

    override fun release() {
        exoPlayer.release()
    }

    override fun clearMediaItems() {
        exoPlayer.clearMediaItems()
    }

    override fun prepare() {
        exoPlayer.prepare()
    }

    override fun pause() {
        exoPlayer.pause()
    }

    override fun play() {
        exoPlayer.play()
    }

    override fun seekToNextMediaItem(isFromUser: Boolean) {
        isSeekToFromUser = isFromUser
        if (exoPlayer.hasNextMediaItem()) {
            exoPlayer.seekToNextMediaItem()
        } else {
            exoPlayer.seekTo(exoPlayer.duration)
        }
    }

    override fun seekToPreviousMediaItem(isFromUser: Boolean) {
        isSeekToFromUser = isFromUser
        exoPlayer.seekToPreviousMediaItem()
    }

    override fun seekToPrevious() {
        // Always counts as user driven; there is no isFromUser parameter here.
        isSeekToFromUser = true
        exoPlayer.seekToPrevious()
    }

    override fun hasNextMediaItem() = exoPlayer.hasNextMediaItem()

    override fun isPlaying() = exoPlayer.isPlaying

    override fun getPreviousMediaItemIndex() = exoPlayer.previousMediaItemIndex

    override fun getNextMediaItemIndex() = exoPlayer.nextMediaItemIndex

    override fun getCurrentMediaItemIndex() = exoPlayer.currentMediaItemIndex

    override fun setVolume(volume: Float) {
        exoPlayer.volume = volume
    }

    override fun initPlayerIfNeededAndAttachToView(
        playerView: PlayerView,
        playerInitParams: PlayerInitParams
    ) {
        // The Player.Listener is added only on the first call, so reattaching to another view
        // never doubles the callbacks.
        if (!::exoPlayer.isInitialized) {
            exoPlayer =
                ExoPlayer
                    .Builder(playerView.context)
                    .setTrackSelector(buildTrackSelector(playerView.context))
                    .build()
            playerView.player = exoPlayer
            // Captions are not drawn by the view; cues still reach the listener through onCues.
            playerView.subtitleView?.visibility = View.GONE
            prepare()
            addPlayerListener()
        } else {
            playerView.player = exoPlayer
        }
        // Applied on every call, including reattachment.
        exoPlayer.applyInitParams(playerInitParams)
    }

    override fun setVideoUris(vararg values: String) {
        // Replaces the whole playlist and resets to the default position.
        exoPlayer.setMediaItems(values.toList().map { videoUri -> MediaItem.fromUri(videoUri) })
    }

    /**
     * Replaces the playlist with one item cut to [0, mediaDuration] ms; mediaDuration 30000 plays
     * only the first 30 seconds.
     */
    override fun setMediaUriWithClipping(uri: String, mediaDuration: Long) {
        val clippingConfiguration = MediaItem.ClippingConfiguration.Builder()
            .setStartPositionMs(0L)
            .setEndPositionMs(mediaDuration)
            .build()
        exoPlayer.setMediaItem(
            MediaItem.Builder()
                .setUri(uri)
                .setClippingConfiguration(clippingConfiguration)
                .build()
        )
    }

    /**
     * The message position is taken in the item that is current when this is called, and the
     * callback fires when playback reaches it.
     */
    override fun setCallbackByTargetPosition(targetPositionMs: Long, callback: () -> Unit) {
        exoPlayer.createMessage { _, _ ->
            callback()
        }
            .setPosition(targetPositionMs)
            .send()
    }

    private fun buildTrackSelector(context: Context): DefaultTrackSelector =
        DefaultTrackSelector(context).apply {
            setParameters(buildLocalizedTrackSelectorParameters())
        }

}
