/*
 * Stores a Modifier, analog picker state, colors, a Boolean and an Int, then passes them into
 * `$r8$lambda$YivsE3pFSCbp03IOq531ZJEomPA` whenever it is called with two arguments.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

public class `TimePickerKt$$ExternalSyntheticLambda0`(
    public val `f$0`: Modifier,
    public val `f$1`: AnalogTimePickerState,
    public val `f$2`: TimePickerColors,
    public val `f$3`: Boolean,
    public val `f$4`: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A non-null argument of another type throws ClassCastException at these casts, while null
        // passes through to the target unchanged.
        return `$r8$lambda$YivsE3pFSCbp03IOq531ZJEomPA`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            p1 as Composer?,
            p2 as Int?,
        )
    }
}
