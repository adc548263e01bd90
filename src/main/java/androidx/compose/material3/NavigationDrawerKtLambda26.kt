/*
 * A composable block storing two composable lambdas, a Modifier and two Ints. On invoke it passes
 * these in field order, then the Composer and Int it receives, to
 * `$r8$lambda$k9zvV9J0xlKN8DzbeGFCPVKXdUA` and returns that result; the Modifier always sits
 * between the two lambdas.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class `NavigationDrawerKt$$ExternalSyntheticLambda26`(
    @JvmField val `f$0`: Function2<Composer, Int, Unit>,
    @JvmField val `f$1`: Modifier,
    @JvmField val `f$2`: Function2<Composer, Int, Unit>,
    @JvmField val `f$3`: Int,
    @JvmField val `f$4`: Int,
) : Function2<Composer, Int, Any?> {
    override operator fun invoke(p1: Composer, p2: Int): Any? =
        `$r8$lambda$k9zvV9J0xlKN8DzbeGFCPVKXdUA`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, p1, p2)
}
