/*
 * Lends players from a PlayersPool to PlayerViews and returns them to the pool on detach. It keeps
 * each player's one-shot first-frame listener in a map, so detach can remove a listener that never
 * fired. releaseAll clears that map and releases the pool's players.
 */
package com.fensanix.kegel.feature.fitness.landing.ui.adapter.binder

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

import com.fensanix.kegel.feature.fitness.landing.ui.player.PlayersPool

class VideoItemBinderImpl(private val playersPool: PlayersPool) : VideoItemBinder {

    /**
     * Keyed by the pooled player, so a player must be detached before it is attached again, or its
     * entry is overwritten.
     */
    private val firstFrameListeners = mutableMapOf<Player, Player.Listener>()

    override fun attachPlayer(
        playerView: PlayerView,
        mediaItem: MediaItem,
        onFirstFrameRendered: () -> Unit
    ) {
        val playerListener = object : Player.Listener {
            override fun onRenderedFirstFrame() {
                onFirstFrameRendered.invoke()
                // Removes itself after the first call, so the callback runs at most once per
                // attach.
                playerView.player?.removeListener(this)
            }
        }

        val player = playersPool.acquire()
        firstFrameListeners[player] = playerListener
        playerView.player = player

        player.apply {
            setMediaItem(mediaItem)
            playWhenReady = true
            seekTo(0, 0)
            prepare()
            addListener(playerListener)
        }
    }

    override fun detachPlayer(playerView: PlayerView) {
        playerView.player?.let { player ->
            firstFrameListeners.remove(player)?.let { player.removeListener(it) }
            // A player created while the pool was full waits in the queue instead of the locked
            // list, so it is dequeued before stop makes it idle.
            playersPool.removeFromAwaitingQueue(player)
            player.apply {
                playWhenReady = false
                stop()
            }
            playersPool.stop(player)
        }
        playerView.player = null
    }

    override fun releaseAll() {
        firstFrameListeners.clear()
        playersPool.releaseAll()
    }

}
