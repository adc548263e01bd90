/*
 * Holds a Modifier, colors, picker state and an Int, with colors ahead of state, and a
 * two-argument call forwards them in this order plus the cast Composer and Int.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

public class `TimePickerKt$$ExternalSyntheticLambda31`(
    public val `f$0`: Modifier,
    public val `f$1`: TimePickerColors,
    public val `f$2`: TimePickerState,
    public val `f$3`: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return `$r8$lambda$B7sF5qsL16RPaeUDh0AF5So9ock`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            p1 as Composer?,
            p2 as Int?,
        )
    }
}
