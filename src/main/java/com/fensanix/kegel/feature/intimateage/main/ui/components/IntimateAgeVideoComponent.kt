/*
 * Plays a looping video from a URI, showing a placeholder image in previews and whenever the
 * player's presentation state says the surface should be covered. The public composable gets its
 * player from a helper that releases it on leaving composition and plays or pauses it with
 * lifecycle start and stop. A keyed effect loads the URI.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components

import androidx.annotation.OptIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.SURFACE_TYPE_TEXTURE_VIEW
import androidx.media3.ui.compose.state.rememberPresentationState
import com.fensanix.kegel.R

@OptIn(UnstableApi::class)
@Composable
fun IntimateAgeVideoComponent(
    videoUri: String,
    modifier: Modifier = Modifier,
) {
    // Previews skip player creation entirely and show only the static image.
    if (LocalInspectionMode.current) {
        VideoPlaceholder(modifier = modifier)
        return
    }

    val player = rememberIntimateAgeVideoPlayer()
    val presentationState = rememberPresentationState(player)

    // Keyed on videoUri, so a new URI replaces the media item and prepares again; playWhenReady
    // starts playback once the media is ready.
    LaunchedEffect(player, videoUri) {
        player.setMediaItem(MediaItem.fromUri(videoUri))
        player.prepare()
        player.playWhenReady = true
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        PlayerSurface(
            player = player,
            modifier = Modifier.fillMaxSize(),
            surfaceType = SURFACE_TYPE_TEXTURE_VIEW,
        )
        // Declared after the surface in the Box, so it draws on top and hides the surface until it
        // has content to show.
        if (presentationState.coverSurface) {
            VideoPlaceholder(modifier = Modifier.fillMaxSize())
        }
    }
}

@OptIn(UnstableApi::class)
@Composable
private fun rememberIntimateAgeVideoPlayer(): ExoPlayer {
    val context = LocalContext.current
    // No keys, so one player lives for the whole time this call stays in composition.
    val player = remember {
        ExoPlayer
            .Builder(context)
            .build()
            .apply { repeatMode = Player.REPEAT_MODE_ALL }
    }

    // After this release the player must not be used again.
    DisposableEffect(player) {
        onDispose { player.release() }
    }

    // Moving the app to the background pauses playback, and returning resumes it. Leaving
    // composition also pauses before the release above.
    LifecycleStartEffect(player) {
        player.play()
        onStopOrDispose { player.pause() }
    }

    return player
}

@Composable
private fun VideoPlaceholder(modifier: Modifier = Modifier) {
    // A null contentDescription marks the image as decorative for accessibility.
    Image(
        painter = painterResource(R.drawable.img_intimate_age_main_video_placeholder),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
}
