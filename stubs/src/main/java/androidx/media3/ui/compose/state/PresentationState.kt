// Stand-in for media3-ui-compose's PresentationState (androidx.media3:media3-ui-compose, not served): tells
// whether the video surface should be covered, that is whether the player has not yet rendered a first frame
// of the current video (or plays no video track).
package androidx.media3.ui.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Tracks

class PresentationState internal constructor() {
    var coverSurface by mutableStateOf(true)
        internal set
}

@Composable
fun rememberPresentationState(player: Player): PresentationState {
    val state = remember(player) { PresentationState() }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onRenderedFirstFrame() {
                state.coverSurface = false
            }

            override fun onTracksChanged(tracks: Tracks) {
                if (!tracks.isTypeSelected(C.TRACK_TYPE_VIDEO)) state.coverSurface = true
            }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    return state
}
