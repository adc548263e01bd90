/*
 * A no-argument callback holding a DrawerState, a Density and two FiniteAnimationSpec<Float>
 * values. Invoking it passes all four in field order to `$r8$lambda$3tPlkrRDtL0fND8Bi9pYgxmzdKI`,
 * so the two specs are told apart only by their position.
 */
package androidx.compose.material3

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.Density

internal class `NavigationDrawerKt$$ExternalSyntheticLambda21`(
    @JvmField val `f$0`: DrawerState,
    @JvmField val `f$1`: Density,
    @JvmField val `f$2`: FiniteAnimationSpec<Float>,
    @JvmField val `f$3`: FiniteAnimationSpec<Float>,
) : Function0<Any?> {
    override operator fun invoke(): Any? =
        `$r8$lambda$3tPlkrRDtL0fND8Bi9pYgxmzdKI`(`f$0`, `f$1`, `f$2`, `f$3`)
}
