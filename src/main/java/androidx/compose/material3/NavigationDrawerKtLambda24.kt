/*
 * A composable block with seven captured values: two composable lambdas, a Modifier, a
 * DrawerState, a Boolean and two Ints. Each invoke passes them in field order, then the Composer
 * and Int it receives, to `$r8$lambda$6_epBWNep39V0FWlWZ6FRxQbeKs`.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class `NavigationDrawerKt$$ExternalSyntheticLambda24`(
    @JvmField val `f$0`: Function2<Composer, Int, Unit>,
    @JvmField val `f$1`: Modifier,
    @JvmField val `f$2`: DrawerState,
    @JvmField val `f$3`: Boolean,
    @JvmField val `f$4`: Function2<Composer, Int, Unit>,
    @JvmField val `f$5`: Int,
    @JvmField val `f$6`: Int,
) : Function2<Composer, Int, Any?> {
    /**
     * The stored Ints f$5 and f$6 sit just before p2, so the callee receives three Int arguments
     * in a row and tells them apart only by position.
     */
    override operator fun invoke(p1: Composer, p2: Int): Any? =
        `$r8$lambda$6_epBWNep39V0FWlWZ6FRxQbeKs`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, p1, p2)
}
