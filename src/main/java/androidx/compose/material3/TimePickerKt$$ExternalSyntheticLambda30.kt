/*
 * Stores analog picker state, a Modifier, colors, a Boolean and two Ints, and forwards them with
 * the cast Composer and Int to `$r8$lambda$wKYOA9MGp6p1loTRsfZ6sIDolsQ`.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

public class `TimePickerKt$$ExternalSyntheticLambda30`(
    public val `f$0`: AnalogTimePickerState,
    public val `f$1`: Modifier,
    public val `f$2`: TimePickerColors,
    public val `f$3`: Boolean,
    public val `f$4`: Int,
    public val `f$5`: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * It has the same field types as `TimePickerKt$$ExternalSyntheticLambda14`, but the target
     * function differs, so the two classes cannot stand in for each other.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return `$r8$lambda$wKYOA9MGp6p1loTRsfZ6sIDolsQ`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            `f$5`,
            p1 as Composer?,
            p2 as Int?,
        )
    }
}
