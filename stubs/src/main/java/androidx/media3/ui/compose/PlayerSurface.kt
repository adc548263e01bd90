// Stand-in for media3-ui-compose's PlayerSurface (androidx.media3:media3-ui-compose, not served): a composable
// holding a SurfaceView or TextureView that the player renders its video into while both are around.
package androidx.media3.ui.compose

import android.content.Context
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player

const val SURFACE_TYPE_SURFACE_VIEW = 1
const val SURFACE_TYPE_TEXTURE_VIEW = 2

@Composable
fun PlayerSurface(
    player: Player?,
    modifier: Modifier = Modifier,
    surfaceType: Int = SURFACE_TYPE_SURFACE_VIEW,
) {
    var surface by remember(surfaceType) { mutableStateOf<View?>(null) }
    // Any surfaceType other than SURFACE_TYPE_TEXTURE_VIEW gets a SurfaceView in this stub,
    // whereas media3's PlayerSurface throws an IllegalArgumentException for an unrecognized
    // surface type.
    AndroidView(
        factory = { context: Context ->
            val view = if (surfaceType == SURFACE_TYPE_TEXTURE_VIEW) TextureView(context) else SurfaceView(context)
            view.also { surface = it }
        },
        modifier = modifier,
    )
    val view = surface
    if (player != null && view != null) {
        DisposableEffect(player, view) {
            when (view) {
                is TextureView -> player.setVideoTextureView(view)
                is SurfaceView -> player.setVideoSurfaceView(view)
            }
            onDispose {
                when (view) {
                    is TextureView -> player.clearVideoTextureView(view)
                    is SurfaceView -> player.clearVideoSurfaceView(view)
                }
            }
        }
    }
}
