/*
 * A composable content block that holds eleven captured values, among them a Shape,
 * NavigationDrawerItemColors, an optional MutableInteractionSource and two optional composable
 * lambdas. On each invoke it passes all eleven in field order, followed by the Composer and Int it
 * receives, to `$r8$lambda$JyYS7Np2pXc9icJuzwM8_kCX2h4`.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

internal class `NavigationDrawerKt$$ExternalSyntheticLambda15`(
    @JvmField val `f$0`: Function2<Composer, Int, Unit>,
    @JvmField val `f$1`: Boolean,
    @JvmField val `f$2`: Function0<Unit>,
    @JvmField val `f$3`: Modifier,
    @JvmField val `f$4`: Function2<Composer, Int, Unit>?,
    @JvmField val `f$5`: Function2<Composer, Int, Unit>?,
    @JvmField val `f$6`: Shape,
    @JvmField val `f$7`: NavigationDrawerItemColors,
    @JvmField val `f$8`: MutableInteractionSource?,
    @JvmField val `f$9`: Int,
    @JvmField val `f$10`: Int,
) : Function2<Composer, Int, Any?> {
    /**
     * Arguments are matched only by position. Reordering the fields or this call would shift
     * values into the wrong parameters. The stored Ints f$9 and f$10 come right before p2, so four
     * Int-typed arguments end the call.
     */
    override operator fun invoke(p1: Composer, p2: Int): Any? = `$r8$lambda$JyYS7Np2pXc9icJuzwM8_kCX2h4`(
        `f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, p1, p2
    )
}
