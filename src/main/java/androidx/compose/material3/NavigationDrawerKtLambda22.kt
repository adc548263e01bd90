/*
 * A composable block that keeps a DrawerState, a content lambda taking a
 * DrawerPredictiveBackState, and an Int. On invoke it passes these, then the Composer and Int it
 * receives, to `$r8$lambda$v_Z63AaryJMP7WN60A_crrRHhQ8`.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer

internal class `NavigationDrawerKt$$ExternalSyntheticLambda22`(
    @JvmField val `f$0`: DrawerState,
    @JvmField val `f$1`: Function3<DrawerPredictiveBackState, Composer, Int, Unit>,
    @JvmField val `f$2`: Int,
) : Function2<Composer, Int, Any?> {
    override operator fun invoke(p1: Composer, p2: Int): Any? =
        `$r8$lambda$v_Z63AaryJMP7WN60A_crrRHhQ8`(`f$0`, `f$1`, `f$2`, p1, p2)
}
