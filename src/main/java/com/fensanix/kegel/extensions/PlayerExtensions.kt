/*
 * Copies the repeat, play-when-ready and shuffle settings from PlayerInitParams onto an ExoPlayer
 * and returns that same player for chaining.
 */
package com.fensanix.kegel.extensions

import androidx.media3.exoplayer.ExoPlayer
import com.fensanix.kegel.base.video.PlayerInitParams

fun ExoPlayer.applyInitParams(playerInitParams: PlayerInitParams):ExoPlayer {
    return apply {
        repeatMode = playerInitParams.repeatMode
        playWhenReady = playerInitParams.playWhenReady
        shuffleModeEnabled = playerInitParams.shuffleModeEnabled
    }
}
