/*
 * Stores a Modifier, picker state, colors and an Int, and a two-argument call forwards them in
 * that order, followed by the Composer and Int casts of its arguments.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

public class `TimePickerKt$$ExternalSyntheticLambda27`(
    public val `f$0`: Modifier,
    public val `f$1`: TimePickerState,
    public val `f$2`: TimePickerColors,
    public val `f$3`: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return `$r8$lambda$xP6k_anN5K6cc_k5w7VLD___f6E`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            p1 as Composer?,
            p2 as Int?,
        )
    }
}
