/*
 * A composable block capturing eight values: two composable lambdas, a Modifier, a DrawerState, a
 * Boolean, a Long and two Ints. Each invoke passes them in field order, followed by the Composer
 * and Int it receives, to `$r8$lambda$wGP_2xv968ei1DmD3KdpaWUrSmo`, matching arguments purely by
 * position.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class `NavigationDrawerKt$$ExternalSyntheticLambda7`(
    @JvmField val `f$0`: Function2<Composer, Int, Unit>,
    @JvmField val `f$1`: Modifier,
    @JvmField val `f$2`: DrawerState,
    @JvmField val `f$3`: Boolean,
    @JvmField val `f$4`: Long,
    @JvmField val `f$5`: Function2<Composer, Int, Unit>,
    @JvmField val `f$6`: Int,
    @JvmField val `f$7`: Int,
) : Function2<Composer, Int, Any?> {
    override operator fun invoke(p1: Composer, p2: Int): Any? =
        `$r8$lambda$wGP_2xv968ei1DmD3KdpaWUrSmo`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, p1, p2)
}
