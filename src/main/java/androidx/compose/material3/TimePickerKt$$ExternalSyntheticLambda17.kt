/*
 * Holds a flag, a Shape, a no-argument function, colors, a three-argument function and an Int, and
 * forwards them with the call's Composer and Int.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape

/**
 * `f$2` and `f$4` are star-projected, so nothing in this class checks their parameter types; the
 * target decides how they are invoked.
 */
public class `TimePickerKt$$ExternalSyntheticLambda17`(
    public val `f$0`: Boolean,
    public val `f$1`: Shape,
    public val `f$2`: Function0<*>,
    public val `f$3`: TimePickerColors,
    public val `f$4`: Function3<*, *, *>,
    public val `f$5`: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return `$r8$lambda$eO9h0c6Wm6q4L1koDAGtAId1SwQ`(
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
