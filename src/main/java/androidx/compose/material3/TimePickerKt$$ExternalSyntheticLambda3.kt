/*
 * Keeps analog picker state, a Density and a MutableState, and on every no-argument call forwards
 * the three in that order to `$r8$lambda$56W21V49lMvsdB0AMz6scdn7nTY`, returning its result.
 */
package androidx.compose.material3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density

public class `TimePickerKt$$ExternalSyntheticLambda3`(
    public val `f$0`: AnalogTimePickerState,
    public val `f$1`: Density,
    public val `f$2`: MutableState<*>,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return `$r8$lambda$56W21V49lMvsdB0AMz6scdn7nTY`(
            `f$0`,
            `f$1`,
            `f$2`,
        )
    }
}
