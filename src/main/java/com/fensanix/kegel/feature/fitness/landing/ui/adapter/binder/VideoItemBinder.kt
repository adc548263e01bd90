/*
 * Declares how a pooled player is attached to a view with a first-frame callback, detached, and
 * how all players are released.
 */
package com.fensanix.kegel.feature.fitness.landing.ui.adapter.binder

import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView

interface VideoItemBinder {

    fun attachPlayer(playerView: PlayerView, mediaItem: MediaItem, onFirstFrameRendered: () -> Unit)

    fun detachPlayer(playerView: PlayerView)

    fun releaseAll()

}
