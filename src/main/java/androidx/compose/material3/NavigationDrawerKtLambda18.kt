/*
 * A graphics-layer block. For each GraphicsLayerScope it receives, it calls
 * `$r8$lambda$y7f7VRf1INdjs95ZkPR72Mhn_1o` with the stored DrawerPredictiveBackState first, then
 * the Boolean, then the scope.
 */
package androidx.compose.material3

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class `NavigationDrawerKt$$ExternalSyntheticLambda18`(
    @JvmField val `f$0`: DrawerPredictiveBackState,
    @JvmField val `f$1`: Boolean,
) : Function1<GraphicsLayerScope, Any?> {
    override operator fun invoke(p1: GraphicsLayerScope): Any? =
        `$r8$lambda$y7f7VRf1INdjs95ZkPR72Mhn_1o`(`f$0`, `f$1`, p1)
}
