/*
 * A graphics-layer block holding a FloatProducer, a Float and a Boolean. Each invoke hands these
 * three, followed by the GraphicsLayerScope, to `$r8$lambda$4CmP1Egx_RYxRZHO_Ry06XIecf8`. The
 * producer is passed on without being called, so this class reads no value from it.
 */
package androidx.compose.material3

import androidx.compose.material3.internal.FloatProducer
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class `NavigationDrawerKt$$ExternalSyntheticLambda13`(
    @JvmField val `f$0`: FloatProducer,
    @JvmField val `f$1`: Float,
    @JvmField val `f$2`: Boolean,
) : Function1<GraphicsLayerScope, Any?> {
    override operator fun invoke(p1: GraphicsLayerScope): Any? =
        `$r8$lambda$4CmP1Egx_RYxRZHO_Ry06XIecf8`(`f$0`, `f$1`, `f$2`, p1)
}
